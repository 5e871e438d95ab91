package com.callatra.entity.packet;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok generates a getter and setter for every field, so renaming a field renames its accessors
 * too. For example, dvryETime gives getDvryETime.
 */
@Getter @Setter
public class ResRtDeliveryGroup extends ResponseHeader {
    /**
     * Unlike the other responses, the C_n columns sit directly on the response object rather than
     * inside an OUT_ROW array, so one response carries one record.
     */
    @SerializedName("C_0")
    private String dvryTypeCd;          // 주문타입
    /**
     * Every Yn flag and every time, fee and count is a string. Callers compare or parse them
     * themselves.
     */
    @SerializedName("C_1")
    private String exYn;                // 제휴여부
    @SerializedName("C_2")
    private String exCharge;            // 제휴수수료
    @SerializedName("C_3")
    private String exStime;             // 제휴영업시작
    @SerializedName("C_4")
    private String exEtime;             // 제휴영업종료
    @SerializedName("C_5")
    private String dvryStatusType;      // 배달상태
    @SerializedName("C_6")
    private String customBeachaCnt;     // 고객처리건 - 배차중
    @SerializedName("C_7")
    private String customStartCnt;      // 고객처리건 - 접수
    @SerializedName("C_8")
    private String customWkAttendCnt;   // 고객처리건 - 출근(근무중)
    @SerializedName("C_9")
    private String dvryStatusText;      // 배달상태 문구
    @SerializedName("C_10")
    private String dvryDelayTime;       // 배달지연
    @SerializedName("C_11")
    private String dvryTimeYn;          // 배달소요시간 설정 여부
    /**
     * The end time sits at C_12, ahead of the start time at C_13. Keep each key with its own field
     * when reordering.
     */
    @SerializedName("C_12")
    private String dvryETime;           // 배달종료
    @SerializedName("C_13")
    private String dvrySTime;           // 배달시작
    @SerializedName("C_14")
    private String dvryStatusDisplay;   // 배달상태 노출
    @SerializedName("C_15")
    private String customReadyCnt;      // 고객처리건 - 조리
    @SerializedName("C_16")
    private String exWeekdayYn;         // 평일배달비 설정
    @SerializedName("C_17")
    private String exWeekdayDay;        // 평일배달 요일
    @SerializedName("C_18")
    private String exAddYn;              // 추가배달시간 설정
    @SerializedName("C_19")
    private String exAddFee;            // 추가배달비
    @SerializedName("C_20")
    private String wkCthTimeYn;         // 출근처리시간(고객센터) 설정여부
    @SerializedName("C_21")
    private String wkCthTime;           // 출근처리시간(고객센터)
    @SerializedName("C_22")
    private String wkCthPickupYn;       // 픽업(고객센터) 설정여부
    @SerializedName("C_23")
    private String wkCthPickupTime;     // 픽업시간(고객센터)
    @SerializedName("C_24")
    private String wkCthPickupCnt;      // 픽업건수(고객센터)
    @SerializedName("C_25")
    private String exWeekdayFee;        // 평일배달비
    @SerializedName("C_26")
    private String addDelayTimeYn;      // 추가지연시간 설정 여부
    @SerializedName("C_27")
    private String onceCthCntYn;        // 1회배달기준 고객처리건 설정 여부
    @SerializedName("C_28")
    private String onceCthCnt;          // 1회배달기준 고객처리건
    @SerializedName("C_29")
    private String dvryGrpType;         // 배달그룹유형
    @SerializedName("C_30")
    private String wkAlarmConfig;       // 출근상시알람설정여부
    @SerializedName("C_31")
    private String wkRangeConfig;       // 출퇴근범위설정여부
    @SerializedName("C_32")
    private String dvryStatusDisplayWk; // 배달상태 노출(워커)
}
