/*
 * Realm row for one real-time message, keyed by message number, and also the holder a sender fills
 * before sending. Getter and setter names are unrelated to their columns: for example, setCode0
 * writes chnlType and getCount26 reads it. Pair them by field, not by name. The button and confirm
 * fields have getters only, so their values arrive from stored or received data, while sender and
 * receiver fields can be both set and read.
 */
package com.callatra.entity.database;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 실시간 메세지 (RealMessageDB). One row per message number; the field names are the Realm column
 * names. A new instance also serves as the holder of a message to send, whose fields go out in the
 * order of the send packet.
 */
public class ProductRecord2 extends RealmObject {
    /**
     * DbReset.getMessages sorts on this column descending and pages below a given number, so a
     * larger msgNo counts as a newer message.
     */
    @PrimaryKey
    private long msgNo;
    /**
     * Registration time as a long, read through getRegDate.
     */
    private long putDate;
    private String chnlType;
    private String viewType;
    private String msgTypeCd;
    private String msgTitle;
    private String msgContent;
    /**
     * Three button slots, each a type code and its label, readable through getBtn1Code to
     * getBtn3Name.
     */
    private String btn1Type;
    private String btn1Text;
    private String btn2Type;
    private String btn2Text;
    private String btn3Type;
    private String btn3Text;
    private String conType;
    private String conSeqNo;
    /**
     * Three free values that this class reads and writes as phone numbers. setContactTel,
     * setSubTel and setEtcTel write them; getTelNo, getCode22 and getCode6 read them.
     */
    private String addValue1;
    private String addValue2;
    private String addValue3;
    /**
     * Sender side: group type, code and id, device id and device type, each with a getter and
     * setter below.
     */
    private String sndGrpType;
    private String sndGrpCode;
    private String sndGrpId;
    private String sndDeviceId;
    private String sndDeviceType;
    private String msgSound;
    /**
     * Modification time as a long; nothing in this class reads or writes it.
     */
    private long modDate;
    private String confYn;
    private String rcvGrpType;
    private String rcvGrpCode;
    private String rcvGrpId;
    private String rcvDeviceId;
    private String rcvDeviceType;

    public long getMsgNo() {
        return msgNo;
    }

    /**
     * 등록일시 (putDate).
     */
    public long getRegDate() {
        return putDate;
    }

    /**
     * 채널 구분 (chnlType).
     */
    public String getCount26() {
        return chnlType;
    }

    /**
     * Writes chnlType, the value getCount26 returns.
     */
    public void setCode0(String chnlType) {
        this.chnlType = chnlType;
    }

    /**
     * 표시 구분 (viewType): "1" notice only, "3" asks for a reply.
     */
    public String getMsgType() {
        return viewType;
    }

    /**
     * Writes viewType, read back by getMsgType.
     */
    public void setSendState(String viewType) {
        this.viewType = viewType;
    }

    /**
     * 메세지 코드 (msgTypeCd), e.g. "1008" or "7001".
     */
    public String getMsgCode() {
        return msgTypeCd;
    }

    /**
     * Writes msgTypeCd, read back by getMsgCode.
     */
    public void setCode14(String msgTypeCd) {
        this.msgTypeCd = msgTypeCd;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    /**
     * Writes msgTitle, read back by getMsgTitle.
     */
    public void setExtraText(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    /**
     * Writes msgContent, read back by getMsgContent.
     */
    public void setCode9(String msgContent) {
        this.msgContent = msgContent;
    }

    /**
     * 연결 구분 (conType): "0" none, else what the message links to.
     */
    public String getLinkType() {
        return conType;
    }

    /**
     * Writes conType, read back by getLinkType.
     */
    public void setCode12(String conType) {
        this.conType = conType;
    }

    /**
     * 연결 번호 (conSeqNo), e.g. an order number.
     */
    public String getLinkNo() {
        return conSeqNo;
    }

    /**
     * Writes conSeqNo, read back by getLinkNo.
     */
    public void setCode13(String conSeqNo) {
        this.conSeqNo = conSeqNo;
    }

    /**
     * 연락처 (addValue1).
     */
    public String getTelNo() {
        return addValue1;
    }

    public void setContactTel(String tel) {
        this.addValue1 = tel;
    }

    /**
     * 추가 연락처 (addValue2).
     */
    public String getCode22() {
        return addValue2;
    }

    public void setSubTel(String tel) {
        this.addValue2 = tel;
    }

    /**
     * 기타 연락처 (addValue3).
     */
    public String getCode6() {
        return addValue3;
    }

    public void setEtcTel(String tel) {
        this.addValue3 = tel;
    }

    public String getBtn1Code() {
        return btn1Type;
    }

    public String getBtn1Name() {
        return btn1Text;
    }

    public String getBtn2Code() {
        return btn2Type;
    }

    public String getBtn2Name() {
        return btn2Text;
    }

    public String getBtn3Code() {
        return btn3Type;
    }

    public String getBtn3Name() {
        return btn3Text;
    }

    /**
     * 확인 필요 여부 (confYn): "Y" enables only the confirming buttons.
     */
    public String getBtnCheckYn() {
        return confYn;
    }

    // 보낸 쪽 (snd*)

    public String getSenderDeptType() {
        return sndGrpType;
    }

    public void setSenderDeptType(String sndGrpType) {
        this.sndGrpType = sndGrpType;
    }

    public String getSenderDeptCode() {
        return sndGrpCode;
    }

    public void setSenderDeptCode(String sndGrpCode) {
        this.sndGrpCode = sndGrpCode;
    }

    public String getSenderId() {
        return sndGrpId;
    }

    public void setSenderId(String sndGrpId) {
        this.sndGrpId = sndGrpId;
    }

    public String getSenderDeviceId() {
        return sndDeviceId;
    }

    public void setSenderDeviceId(String sndDeviceId) {
        this.sndDeviceId = sndDeviceId;
    }

    /**
     * 보낸 기기 구분 (sndDeviceType), "A" for this app.
     */
    public String getSendOption() {
        return sndDeviceType;
    }

    public void setSendOption(String sndDeviceType) {
        this.sndDeviceType = sndDeviceType;
    }

    // 받는 쪽 (rcv*)

    public String getReceiverDeptType() {
        return rcvGrpType;
    }

    public void setReceiverDeptType(String rcvGrpType) {
        this.rcvGrpType = rcvGrpType;
    }

    public String getReceiverCode() {
        return rcvGrpCode;
    }

    public void setReceiverCode(String rcvGrpCode) {
        this.rcvGrpCode = rcvGrpCode;
    }

    /**
     * Returns rcvGrpId, the receiving side's counterpart of getSenderId.
     */
    public String getReceiverName() {
        return rcvGrpId;
    }

    public void setReceiverName(String rcvGrpId) {
        this.rcvGrpId = rcvGrpId;
    }

    /**
     * Returns rcvDeviceId; setReceiverGroupCode writes the same field.
     */
    public String getReceiverGroupCode() {
        return rcvDeviceId;
    }

    public void setReceiverGroupCode(String rcvDeviceId) {
        this.rcvDeviceId = rcvDeviceId;
    }

    /**
     * Returns rcvDeviceType, the receiving side's counterpart of getSendOption.
     */
    public String getReceiverSubCode() {
        return rcvDeviceType;
    }

    public void setReceiverSubCode(String rcvDeviceType) {
        this.rcvDeviceType = rcvDeviceType;
    }
}
