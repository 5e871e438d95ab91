/*
 * Answers board questions about orders from their status codes, decides which stored orders the
 * board shows for a branch filter, builds the displayed address and distances, and supplies the
 * comparators for board lists. The status checks are lookups in fixed code lists, so a code found
 * in no list answers false everywhere. isMatch layers the head-office, branch, store and
 * delivery-group tests and the per-store share delay, taking the elapsed time from DateUtils.
 */
package com.callatra.util;

import com.callatra.dto.CustomerInfo;
import com.callatra.entity.database.AddressRecord;
import com.callatra.entity.database.OrderDeliveryDB;
import com.callatra.entity.database.cache.CodeCacheManager;
import com.callatra.entity.packet.ResWkCthTgt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 주문 상태 판단, 보드 표시 조건, 주소/거리, 정렬.
 * <p>
 * Status codes (code group "O2"): 1001 접수, 1002/1007 대기, 1003 대기해제, 2001/2002 요청,
 * 3001 배차, 3002 배차취소, 3003 출발(픽업), 3004 운행, 3005 상품완료, 4001 완료, 4002 취소,
 * 4003 문의. A3 hub orders use 6xxx/7xxx/8xxx: x101 요청, x201/x203 진행, x301 완료, 84xx 배송조회.
 */
public class OrderStatusUtil {

    /** 배달요청: waiting for a courier */
    private static final List<String> REQUEST_STATUS = Arrays.asList("2001", "2002");
    /** 허브 요청 (집화/배송 요청) */
    private static final List<String> HUB_REQUEST_STATUS = Arrays.asList("6101", "7101", "8101");
    /** 대기: held orders, shown on the board's 대기 tab */
    private static final List<String> WAIT_STATUS = Arrays.asList("1002", "1007");
    /** 배차 전: held, released, requested or with the courier taken back */
    private static final List<String> BEFORE_ALLOCATION_STATUS = Arrays.asList("1002", "1003", "1007", "2001", "2002", "3002");
    /** 배차 (재배차) 가능: the statuses whose order menu offers 배차 */
    private static final List<String> ALLOCATABLE_STATUS = Arrays.asList("1002", "2001", "2002", "3001", "3002", "3003", "4001");
    /** 배차 이후 진행 중 */
    private static final List<String> ALLOCATED_STATUS = Arrays.asList("3001", "3003", "3004", "3005");
    /** 완료/취소 */
    private static final List<String> FINAL_STATUS = Arrays.asList("4001", "4002", "6301", "7301", "8301");

    /**
     * Mean Earth radius; with it one degree of latitude in distanceMeters comes to about 111 195
     * m.
     */
    private static final double EARTH_RADIUS_METERS = 6371000d;

    private OrderStatusUtil() {
    }

    // ---- 상태

    /**
     * 배달요청 상태 (2001, 2002).
     */
    public static boolean isRequestStatus(String status) {
        // List.contains compares with equals, so a null or space-padded code matches nothing.
        return REQUEST_STATUS.contains(status);
    }

    /**
     * 지도의 준비(요청) 핀: 배달요청 (2001, 2002) and the hub requests (6101, 7101, 8101).
     */
    public static boolean isReady(String status) {
        return REQUEST_STATUS.contains(status) || HUB_REQUEST_STATUS.contains(status);
    }

    /**
     * 배차 가능 상태: 1002, 2001, 2002, 3001, 3002, 3003 and 4001 (courier changed after the end).
     */
    public static boolean isAllocatable(String status) {
        return ALLOCATABLE_STATUS.contains(status);
    }

    /**
     * 대기 중 (1002, 1007): the wait button reads "대기취소".
     */
    public static boolean isWaitStatus(String status) {
        return WAIT_STATUS.contains(status);
    }

    /**
     * 대기 버튼이 대기해제 (1003) 를 보내는 상태: the order is waiting (isWaitStatus), so the button
     * releases it instead of holding it again.
     */
    public static boolean isAltWaitStatus(String status) {
        return isWaitStatus(status);
    }

    /**
     * 배차 전 상태 (1002, 1003, 1007, 2001, 2002, 3002): the delivery group can still change.
     */
    public static boolean isWaitingStatus(String status) {
        return BEFORE_ALLOCATION_STATUS.contains(status);
    }

    /**
     * 완료/취소 (4001, 4002, 6301, 7301, 8301).
     */
    public static boolean isFinalStatus(String status) {
        return FINAL_STATUS.contains(status);
    }

    /**
     * 제한 모드에서 열 수 없는 상태: allocated or under way (3001, 3003, 3004, 3005) and finished
     * (isFinalStatus).
     */
    public static boolean isRestrictedStatus(String status) {
        return ALLOCATED_STATUS.contains(status) || isFinalStatus(status);
    }

    /**
     * 상태 이름: the name in code group "O2", else the app's ord_status_cd_ text, else the code.
     * A3 hub statuses (service type 3 or 31, 6xxx to 8xxx) are not in "O2" and read the app text.
     */
    public static String getStatusName(String status, int serviceType) {
        String code = StringUtils.nullToEmpty(status);
        if (code.isEmpty()) {
            return "";
        }
        // A four-digit code starting with 6, 7 or 8 is a hub status unless serviceType is 1:
        // "7201" with type 3 skips the "O2" lookup, while "3001" always reads it.
        boolean hubStatus = serviceType != 1 && code.length() == 4 && "678".indexOf(code.charAt(0)) >= 0;
        String name = hubStatus ? "" : CodeCacheManager.getInstance().getCodeName("O2", code);
        if (!StringUtils.hasText(name)) {
            // The resource name is built from the code, as "ord_status_cd_3001"; a result without
            // text falls through to the raw code below.
            name = ActivityUtils.getStringByName("ord_status_cd_" + code);
        }
        return StringUtils.hasText(name) ? name : code;
    }

    // ---- 보드 표시 조건

    /**
     * 보드에 보일 주문인지. Stored order rows arrive hidden; the board shows those accepted here.
     * <ul>
     * <li>An order of another head office (filter code set, order's ordHdCode set and different)
     * is not shown.</li>
     * <li>With no branch, delivery group or store in the filter every order is shown.</li>
     * <li>The branch's own orders are shown: ordered at, taken by or located in one of the filter's
     * branches (ordBrCode, cthBrCode, locBrCode in name).</li>
     * <li>The orders of the branch's delivery stores are shown (ordStCode in extra).</li>
     * <li>Orders shared in the delivery group (dvryTypeCd or stDvryTypeCd in memo, share flag set)
     * are shown while they wait for a courier (isRequestStatus) once the store's share time has
     * passed since the order: times holds minutes per store code (DvryShareSync.getTimes); a store
     * with no time shares at once.</li>
     * </ul>
     */
    public static boolean isMatch(OrderDeliveryDB order, CustomerInfo filter, Map<String, Long> times) {
        if (order == null) {
            return false;
        }
        if (filter == null) {
            return true;
        }
        // The filter's head-office code is trimmed before comparing; an order or filter without
        // one skips this test.
        if (StringUtils.hasText(filter.getCode()) && StringUtils.hasText(order.getOrdHdCode())
                && !filter.getCode().trim().equals(order.getOrdHdCode())) {
            return false;
        }

        List<String> branches = splitCodes(filter.getName());
        List<String> groups = splitCodes(filter.getMemo());
        List<String> stores = splitCodes(filter.getExtra());
        // Only when all three lists are empty is everything shown; any one of them being set turns
        // filtering on.
        if (branches.isEmpty() && groups.isEmpty() && stores.isEmpty()) {
            return true;
        }

        // 내 총판 주문
        if (branches.contains(order.getOrdBrCode()) || branches.contains(order.getCthBrCode())
                || branches.contains(order.getLocBrCode())) {
            return true;
        }
        // 내 배달대행 가맹점 주문
        if (stores.contains(order.getOrdStCode())) {
            return true;
        }
        // 배송그룹 공유 주문
        if (!order.isDvryShareType() || !isRequestStatus(order.getOrdStatusCd())) {
            return false;
        }
        if (!groups.contains(order.getDvryTypeCd()) && !groups.contains(order.getStDvryTypeCd())) {
            return false;
        }
        Long shareMinutes = times == null ? null : times.get(order.getOrdStCode());
        // No entry, zero or a negative time all share at once.
        if (shareMinutes == null || shareMinutes <= 0) {
            return true;
        }
        // Whole minutes from ordDate to now: with a 5-minute share time an order 4 minutes 59
        // seconds old stays hidden and shows at 5. An unreadable ordDate gives 0, so it stays
        // hidden while the share time is positive.
        long elapsedMinutes = DateUtils.getElapsedMillis(order.getOrdDate(), null, null) / 60000L;
        return elapsedMinutes >= shareMinutes;
    }

    /**
     * "B001, B002" → [B001, B002]; empty parts are dropped.
     */
    private static List<String> splitCodes(String codes) {
        if (!StringUtils.hasText(codes)) {
            return Collections.emptyList();
        }
        List<String> list = new ArrayList<>();
        // "B001, ,B002" splits into three parts; the blank one is dropped and the others trimmed.
        for (String code : codes.split(",")) {
            if (StringUtils.hasText(code)) {
                list.add(code.trim());
            }
        }
        return list;
    }

    // ---- 주소, 거리

    /**
     * 목록에 보이는 주소 (AddressHelper slots 4 시군구, 5 상세주소, 6 지번주소, 8 동, 9 도로명주소,
     * 10 건물명, 11 본번, 12 건물번호): the 지번주소, else the 도로명주소 with its building number,
     * else 시군구 동 본번; then the building name when the address does not hold it yet. The
     * detail address is left out (callers append it) and cut off when the base address already
     * ends with it.
     */
    public static String joinAddress(String sigungu, String detail, String jibunAddr, String dong,
                                     String roadAddr, String buildingName, String bonbun, String buildingNo) {
        String base = trim(jibunAddr);
        // The road address is used only without a lot address; the building number is appended
        // unless the road address already ends with it, so "중앙로" with "10" becomes "중앙로 10" and
        // "중앙로 10" stays as it is.
        if (base.isEmpty() && !trim(roadAddr).isEmpty()) {
            base = trim(roadAddr);
            if (!trim(buildingNo).isEmpty() && !base.endsWith(trim(buildingNo))) {
                base = base + " " + trim(buildingNo);
            }
        }
        if (base.isEmpty()) {
            // join trims, so missing parts leave no double or edge spaces: sigungu and bonbun with
            // no dong give "sigungu bonbun".
            base = join(join(trim(sigungu), trim(dong)), trim(bonbun));
        }
        String building = trim(buildingName);
        // The building name is added only when the address does not contain it yet, so it never
        // appears twice.
        if (!building.isEmpty() && !base.contains(building)) {
            base = join(base, building);
        }
        String detailText = trim(detail);
        // A base equal to the detail is kept whole rather than cut to nothing; base "중앙동 1-1 101호"
        // with detail "101호" becomes "중앙동 1-1".
        if (!detailText.isEmpty() && base.length() > detailText.length() && base.endsWith(detailText)) {
            base = base.substring(0, base.length() - detailText.length()).trim();
        }
        return base;
    }

    /**
     * 두 좌표 사이의 거리 (m), great-circle distance.
     */
    public static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        // a is the haversine of the central angle between the points; 2·atan2 of the square roots
        // turns it back into that angle in radians.
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return EARTH_RADIUS_METERS * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String trim(String value) {
        return value == null ? "" : value.trim();
    }

    private static String join(String first, String second) {
        // Joining with a space and trimming drops the space when either side is empty; two empty
        // sides give "".
        return (first + " " + second).trim();
    }

    // ---- 정렬

    /**
     * 보드 순서로 정렬 (OrderComparator).
     */
    public static void sortOrders(List<OrderDeliveryDB> orders) {
        if (orders != null) {
            // Sorts in place; Collections.sort is stable, so orders with equal keys keep their
            // incoming order.
            Collections.sort(orders, new OrderComparator());
        }
    }

    private static int compareText(String a, String b) {
        // Nulls count as "" and sort first; dates compare as text, which matches time order only
        // when both use the same digit layout.
        return trim(a).compareTo(trim(b));
    }

    /**
     * 주문: board tab order (sortType: 대기, 요청, 배차, 출발, 그 외), then order time, then order
     * number.
     */
    public static class OrderComparator implements Comparator<OrderDeliveryDB> {
        @Override
        public int compare(OrderDeliveryDB o1, OrderDeliveryDB o2) {
            // Tab group first, then the earliest order time, then the order number as a final
            // tiebreak.
            int result = Integer.compare(o1.getSortType(), o2.getSortType());
            if (result == 0) result = compareText(o1.getOrdDate(), o2.getOrdDate());
            if (result == 0) result = compareText(o1.getOrdNo(), o2.getOrdNo());
            return result;
        }
    }

    /**
     * 가맹점명 순.
     */
    public static class StoreNameComparator implements Comparator<AddressRecord> {
        @Override
        public int compare(AddressRecord s1, AddressRecord s2) {
            return compareText(s1.getStName(), s2.getStName());
        }
    }

    /**
     * 가맹점 코드 순.
     */
    public static class StoreCodeComparator implements Comparator<AddressRecord> {
        @Override
        public int compare(AddressRecord s1, AddressRecord s2) {
            return compareText(s1.getStCode(), s2.getStCode());
        }
    }

    /**
     * 배송원: fewest orders in hand first (cthCnt, as a number), then name.
     */
    public static class WkCthNameComparator implements Comparator<ResWkCthTgt.WkMember> {
        @Override
        public int compare(ResWkCthTgt.WkMember w1, ResWkCthTgt.WkMember w2) {
            // Counts compare as numbers, so "9" comes before "10", which plain text order would
            // reverse.
            int result = Integer.compare(StringUtils.parseIntSafe(w1.getCthCnt()), StringUtils.parseIntSafe(w2.getCthCnt()));
            if (result == 0) result = compareText(w1.getWkName(), w2.getWkName());
            return result;
        }
    }
}
