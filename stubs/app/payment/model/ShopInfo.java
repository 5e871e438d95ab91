package app.payment.model;

/**
 * Stand-in for the VAN card-terminal library's merchant entry (app.payment.model, no served
 * package): one VAN terminal of a store, as the app fills it from the server's VAN list.
 */
public class ShopInfo {
    private String shopId;
    private String tid;
    private String tel;
    private String name;
    private String owner;
    private String address;
    private String shopCode;
    private String shopType;
    private String bizNum;

    /** VAN company code. */
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /** Terminal id registered at the VAN company. */
    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** VAN company name. */
    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    /** Terminal password. */
    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public void setBizNum(String bizNum) {
        this.bizNum = bizNum;
    }

    public String getShopId() {
        return shopId;
    }

    public String getTid() {
        return tid;
    }

    public String getName() {
        return name;
    }
}
