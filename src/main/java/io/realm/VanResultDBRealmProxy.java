/*
 * Maps a payment record object onto the "VanResultDB" table of a Realm database and back.
 * PaymentRecordColumnInfo resolves each stored field's column index by name from the schema. Each
 * getter and setter of the proxy reads or writes its row through those indexes, using the
 * ProxyState that realm$injectObjectContext installs. The static insert and insertOrUpdate methods
 * copy objects into rows keyed by the string field ordNo and record each object's row index in the
 * caller's cache map. createDetachedCopy goes the other way, filling a plain PaymentRecord from a
 * stored one, while equals and hashCode identify a proxy by realm identifier, table name and row
 * index rather than by field values.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import fenriRa.hermes.vanPayment.database.PaymentRecord;

import java.util.Iterator;
import java.util.Map;

/**
 * A PaymentRecord subclass whose accessors go to a database row instead of the inherited fields.
 * Every accessor needs columnInfo and proxyState, and only realm$injectObjectContext fills those
 * two fields. VanResultDBRealmProxyInterface is the type that the batch insert methods and
 * createDetachedCopy cast objects to before calling these getters and setters.
 */
public class VanResultDBRealmProxy extends fenriRa.hermes.vanPayment.database.PaymentRecord
    implements RealmObjectProxy, VanResultDBRealmProxyInterface {

    /**
     * Holds the column index of each of the 23 stored fields, looked up by name so that no
     * accessor depends on column order. A proxy receives its instance from the context's c() in
     * realm$injectObjectContext. The static insert methods fetch theirs with
     * realm.e0().b(PaymentRecord.class) and cast it to this type.
     */
    static final class PaymentRecordColumnInfo extends ColumnInfo {

        /**
         * Each index is the column argument for every Row or Table read and write of its field. A
         * wrong value here makes that field silently read or write another column of the same row.
         */
        long ordNoIndex;
        long stCodeIndex;
        long cardApprNumIndex;
        long cardNumIndex;
        long acquirerNameIndex;
        long approvalDateIndex;
        long tranTypeIndex;
        long payAmtIndex;
        long taxIndex;
        long tipIndex;
        long installmentIndex;
        long payAddValue1Index;
        long payAddValue2Index;
        long payAddValue3Index;
        long vanTypeCdIndex;
        long vanNameIndex;
        long vanTmnIdIndex;
        long bizNumIndex;
        long bizNameIndex;
        long bizOwnerIndex;
        long bizAddrIndex;
        long stTelIndex;
        long vanPwdIndex;
        long maxColumnIndexValue;

        /**
         * The 23 passed to the superclass matches the number of addColumnDetails calls below and
         * the column count given in createExpectedObjectSchemaInfo. Every lookup targets the
         * schema named "VanResultDB", not the Java class name. Each field passes the same string
         * twice, so any renamed field has to change in both arguments here and in the builder call
         * there, or its lookup uses a name the schema does not have.
         */
        PaymentRecordColumnInfo(OsSchemaInfo schemaInfo) {
            super(23);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VanResultDB");
            this.ordNoIndex = addColumnDetails("ordNo", "ordNo", objectSchemaInfo);
            this.stCodeIndex = addColumnDetails("stCode", "stCode", objectSchemaInfo);
            this.cardApprNumIndex = addColumnDetails("cardApprNum", "cardApprNum", objectSchemaInfo);
            this.cardNumIndex = addColumnDetails("cardNum", "cardNum", objectSchemaInfo);
            this.acquirerNameIndex = addColumnDetails("acquirerName", "acquirerName", objectSchemaInfo);
            this.approvalDateIndex = addColumnDetails("approvalDate", "approvalDate", objectSchemaInfo);
            this.tranTypeIndex = addColumnDetails("tranType", "tranType", objectSchemaInfo);
            this.payAmtIndex = addColumnDetails("payAmt", "payAmt", objectSchemaInfo);
            this.taxIndex = addColumnDetails("tax", "tax", objectSchemaInfo);
            this.tipIndex = addColumnDetails("tip", "tip", objectSchemaInfo);
            this.installmentIndex = addColumnDetails("installment", "installment", objectSchemaInfo);
            this.payAddValue1Index = addColumnDetails("payAddValue1", "payAddValue1", objectSchemaInfo);
            this.payAddValue2Index = addColumnDetails("payAddValue2", "payAddValue2", objectSchemaInfo);
            this.payAddValue3Index = addColumnDetails("payAddValue3", "payAddValue3", objectSchemaInfo);
            this.vanTypeCdIndex = addColumnDetails("vanTypeCd", "vanTypeCd", objectSchemaInfo);
            this.vanNameIndex = addColumnDetails("vanName", "vanName", objectSchemaInfo);
            this.vanTmnIdIndex = addColumnDetails("vanTmnId", "vanTmnId", objectSchemaInfo);
            this.bizNumIndex = addColumnDetails("bizNum", "bizNum", objectSchemaInfo);
            this.bizNameIndex = addColumnDetails("bizName", "bizName", objectSchemaInfo);
            this.bizOwnerIndex = addColumnDetails("bizOwner", "bizOwner", objectSchemaInfo);
            this.bizAddrIndex = addColumnDetails("bizAddr", "bizAddr", objectSchemaInfo);
            this.stTelIndex = addColumnDetails("stTel", "stTel", objectSchemaInfo);
            this.vanPwdIndex = addColumnDetails("vanPwd", "vanPwd", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.c();
        }

        /**
         * Overwrites every index in dst with the matching one from src. Both arguments are cast to
         * PaymentRecordColumnInfo, so any other ColumnInfo subclass causes a ClassCastException. A
         * field added to this class must also get a line here, or dst keeps its old index for that
         * field after a copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PaymentRecordColumnInfo src = (PaymentRecordColumnInfo) rawSrc;
            final PaymentRecordColumnInfo dst = (PaymentRecordColumnInfo) rawDst;
            dst.ordNoIndex = src.ordNoIndex;
            dst.stCodeIndex = src.stCodeIndex;
            dst.cardApprNumIndex = src.cardApprNumIndex;
            dst.cardNumIndex = src.cardNumIndex;
            dst.acquirerNameIndex = src.acquirerNameIndex;
            dst.approvalDateIndex = src.approvalDateIndex;
            dst.tranTypeIndex = src.tranTypeIndex;
            dst.payAmtIndex = src.payAmtIndex;
            dst.taxIndex = src.taxIndex;
            dst.tipIndex = src.tipIndex;
            dst.installmentIndex = src.installmentIndex;
            dst.payAddValue1Index = src.payAddValue1Index;
            dst.payAddValue2Index = src.payAddValue2Index;
            dst.payAddValue3Index = src.payAddValue3Index;
            dst.vanTypeCdIndex = src.vanTypeCdIndex;
            dst.vanNameIndex = src.vanNameIndex;
            dst.vanTmnIdIndex = src.vanTmnIdIndex;
            dst.bizNumIndex = src.bizNumIndex;
            dst.bizNameIndex = src.bizNameIndex;
            dst.bizOwnerIndex = src.bizOwnerIndex;
            dst.bizAddrIndex = src.bizAddrIndex;
            dst.stTelIndex = src.stTelIndex;
            dst.vanPwdIndex = src.vanPwdIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo, so every caller gets the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. The accessors, toString's field
     * reads, equals and hashCode all dereference proxyState or columnInfo, so calling them before
     * injection throws NullPointerException. realmGet$proxyState simply returns null at that
     * point.
     */
    private PaymentRecordColumnInfo columnInfo;
    private ProxyState<fenriRa.hermes.vanPayment.database.PaymentRecord> proxyState;

    VanResultDBRealmProxy() {
        proxyState.i();
    }

    /**
     * Initialises the proxy once. The null check on proxyState turns any repeat call into a no-op,
     * so the context values captured the first time are kept. The context comes from BaseRealm.m,
     * and its c() supplies the column indexes. Its e(), f(), b() and d() go into the new
     * ProxyState through k, l, h and j, in that order, before any accessor can run.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.m.get();
        this.columnInfo = (PaymentRecordColumnInfo) context.c();
        this.proxyState = new ProxyState<fenriRa.hermes.vanPayment.database.PaymentRecord>(this);
        proxyState.k(context.e());
        proxyState.l(context.f());
        proxyState.h(context.b());
        proxyState.j(context.d());
    }

    /**
     * Like every getter in this class, it calls proxyState.c().e() before touching the row and
     * then reads the string with q, using the column index resolved for ordNo.
     */
    @Override
    public String getOrdNo() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.ordNoIndex);
    }

    /**
     * ordNo is the primary key. When proxyState.e() is true, the call returns at once and the
     * value is dropped. Otherwise it always throws RealmException after proxyState.c().e(), even
     * when value equals the stored key, so this setter never changes the key of a row.
     */
    @Override
    public void setOrdNo(String value) {
        if (proxyState.e()) {
            // Primary Key
            return;
        }
        proxyState.c().e();
        throw new RealmException("Primary key field 'ordNo' cannot be changed after object was created.");
    }

    @Override
    public String getStCode() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.stCodeIndex);
    }

    /**
     * Has two write paths, and both split on null, sending null through its own call rather than
     * as a value. When proxyState.e() is true, the write goes to the table from row.h() at row
     * index row.d(), with a final argument of true, and it is skipped entirely when proxyState.b()
     * is false. Otherwise it goes through the row object after proxyState.c().e(), using j for
     * null and e for a string.
     */
    @Override
    public void setStCode(String value) {
        if (proxyState.e()) {
            // Returning here discards the value without any error, so a caller cannot tell the
            // write was skipped.
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.stCodeIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.stCodeIndex, row.d(), value, true);
            return;
        }
        // Stays ahead of the row write, the same order the getters use.
        proxyState.c().e();
        if (value == null) {
            proxyState.d().j(columnInfo.stCodeIndex);
            return;
        }
        proxyState.d().e(columnInfo.stCodeIndex, value);
    }

    /**
     * Same read pattern as getOrdNo, aimed at cardApprNumIndex.
     */
    @Override
    public String getCardApprNum() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.cardApprNumIndex);
    }

    /**
     * Same two-path, null-splitting write as setStCode. Any setter copied from this one for a new
     * field must change the index in all four write calls, or the null and non-null writes land in
     * different columns.
     */
    @Override
    public void setCardApprNum(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.cardApprNumIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.cardApprNumIndex, row.d(), value, true);
            return;
        }
        proxyState.c().e();
        if (value == null) {
            proxyState.d().j(columnInfo.cardApprNumIndex);
            return;
        }
        proxyState.d().e(columnInfo.cardApprNumIndex, value);
    }

    @Override
    public String getCardNum() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.cardNumIndex);
    }

    /**
     * Follows setStCode exactly. Null goes through w on the table path or j on the row path, and a
     * string goes through x or e, always with cardNumIndex.
     */
    @Override
    public void setCardNum(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.cardNumIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.cardNumIndex, row.d(), value, true);
            return;
        }
        proxyState.c().e();
        if (value == null) {
            proxyState.d().j(columnInfo.cardNumIndex);
            return;
        }
        proxyState.d().e(columnInfo.cardNumIndex, value);
    }

    @Override
    public String getAcquirerName() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.acquirerNameIndex);
    }

    /**
     * Same structure as setStCode, with acquirerNameIndex as the column for all four write calls.
     */
    @Override
    public void setAcquirerName(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.acquirerNameIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.acquirerNameIndex, row.d(), value, true);
            return;
        }
        proxyState.c().e();
        if (value == null) {
            proxyState.d().j(columnInfo.acquirerNameIndex);
            return;
        }
        proxyState.d().e(columnInfo.acquirerNameIndex, value);
    }

    /**
     * Returns the stored text as is. Nothing in this class parses or checks it as a date.
     */
    @Override
    public String getApprovalDate() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.approvalDateIndex);
    }

    /**
     * Stores any string, or null, without checking its format. The column is declared as STRING in
     * createExpectedObjectSchemaInfo, so no conversion to a date type happens on either path.
     */
    @Override
    public void setApprovalDate(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.approvalDateIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.approvalDateIndex, row.d(), value, true);
            return;
        }
        proxyState.c().e();
        if (value == null) {
            proxyState.d().j(columnInfo.approvalDateIndex);
            return;
        }
        proxyState.d().e(columnInfo.approvalDateIndex, value);
    }

    @Override
    public String getTranType() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.tranTypeIndex);
    }

    /**
     * Same write pattern as setStCode. Only the tranTypeIndex column changes.
     */
    @Override
    public void setTranType(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.tranTypeIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.tranTypeIndex, row.d(), value, true);
            return;
        }
        proxyState.c().e();
        if (value == null) {
            proxyState.d().j(columnInfo.tranTypeIndex);
            return;
        }
        proxyState.d().e(columnInfo.tranTypeIndex, value);
    }

    /**
     * The four numeric fields, payAmt, tax, tip and installment, are read with p instead of q, and
     * they are the only INTEGER columns in the schema.
     */
    @Override
    public long getPayAmt() {
        proxyState.c().e();
        return proxyState.d().p(columnInfo.payAmtIndex);
    }

    /**
     * Has no null branch, because a primitive long cannot be null. The table path writes with v
     * and the row path with t, and the b() check still skips the write silently when it is false.
     */
    @Override
    public void setPayAmt(long value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.d();
            row.h().v(columnInfo.payAmtIndex, row.d(), value, true);
            return;
        }
        proxyState.c().e();
        proxyState.d().t(columnInfo.payAmtIndex, value);
    }

    @Override
    public long getTax() {
        proxyState.c().e();
        return proxyState.d().p(columnInfo.taxIndex);
    }

    /**
     * Same numeric write as setPayAmt, aimed at taxIndex.
     */
    @Override
    public void setTax(long value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.d();
            row.h().v(columnInfo.taxIndex, row.d(), value, true);
            return;
        }
        proxyState.c().e();
        proxyState.d().t(columnInfo.taxIndex, value);
    }

    @Override
    public long getTip() {
        proxyState.c().e();
        return proxyState.d().p(columnInfo.tipIndex);
    }

    /**
     * Same numeric write as setPayAmt, aimed at tipIndex.
     */
    @Override
    public void setTip(long value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.d();
            row.h().v(columnInfo.tipIndex, row.d(), value, true);
            return;
        }
        proxyState.c().e();
        proxyState.d().t(columnInfo.tipIndex, value);
    }

    /**
     * The stored value comes back from p as a long and is narrowed to int, which keeps only the
     * low 32 bits. For example, a stored 4294967297 (2^32 + 1) returns 1.
     */
    @Override
    public int getInstallment() {
        proxyState.c().e();
        return (int) proxyState.d().p(columnInfo.installmentIndex);
    }

    /**
     * The int is widened to long when it is passed to v or t. Any int, including a negative one,
     * is therefore stored exactly, and getInstallment's cast returns it unchanged.
     */
    @Override
    public void setInstallment(int value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.d();
            row.h().v(columnInfo.installmentIndex, row.d(), value, true);
            return;
        }
        proxyState.c().e();
        proxyState.d().t(columnInfo.installmentIndex, value);
    }

    @Override
    public String getPayAddValue1() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.payAddValue1Index);
    }

    /**
     * Same string write as setStCode, aimed at payAddValue1Index. setPayAddValue2 and
     * setPayAddValue3 differ only in their index.
     */
    @Override
    public void setPayAddValue1(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.payAddValue1Index, row.d(), true);
                return;
            }
            row.h().x(columnInfo.payAddValue1Index, row.d(), value, true);
            return;
        }
        proxyState.c().e();
        if (value == null) {
            proxyState.d().j(columnInfo.payAddValue1Index);
            return;
        }
        proxyState.d().e(columnInfo.payAddValue1Index, value);
    }

    @Override
    public String getPayAddValue2() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.payAddValue2Index);
    }

    /**
     * Identical in shape to setPayAddValue1, with payAddValue2Index in every write call.
     */
    @Override
    public void setPayAddValue2(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.payAddValue2Index, row.d(), true);
                return;
            }
            row.h().x(columnInfo.payAddValue2Index, row.d(), value, true);
            return;
        }
        proxyState.c().e();
        if (value == null) {
            proxyState.d().j(columnInfo.payAddValue2Index);
            return;
        }
        proxyState.d().e(columnInfo.payAddValue2Index, value);
    }

    @Override
    public String getPayAddValue3() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.payAddValue3Index);
    }

    /**
     * Identical in shape to setPayAddValue1, with payAddValue3Index in every write call.
     */
    @Override
    public void setPayAddValue3(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.payAddValue3Index, row.d(), true);
                return;
            }
            row.h().x(columnInfo.payAddValue3Index, row.d(), value, true);
            return;
        }
        proxyState.c().e();
        if (value == null) {
            proxyState.d().j(columnInfo.payAddValue3Index);
            return;
        }
        proxyState.d().e(columnInfo.payAddValue3Index, value);
    }

    @Override
    public String getVanTypeCd() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.vanTypeCdIndex);
    }

    /**
     * Same null-splitting write as setStCode, aimed at vanTypeCdIndex. The code is stored as an
     * ordinary string and is not checked against any list of values.
     */
    @Override
    public void setVanTypeCd(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.vanTypeCdIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.vanTypeCdIndex, row.d(), value, true);
            return;
        }
        proxyState.c().e();
        if (value == null) {
            proxyState.d().j(columnInfo.vanTypeCdIndex);
            return;
        }
        proxyState.d().e(columnInfo.vanTypeCdIndex, value);
    }

    @Override
    public String getVanName() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.vanNameIndex);
    }

    /**
     * Same write pattern as setStCode, aimed at vanNameIndex.
     */
    @Override
    public void setVanName(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.vanNameIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.vanNameIndex, row.d(), value, true);
            return;
        }
        proxyState.c().e();
        if (value == null) {
            proxyState.d().j(columnInfo.vanNameIndex);
            return;
        }
        proxyState.d().e(columnInfo.vanNameIndex, value);
    }

    @Override
    public String getVanTmnId() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.vanTmnIdIndex);
    }

    /**
     * Same write pattern as setStCode, aimed at vanTmnIdIndex.
     */
    @Override
    public void setVanTmnId(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.vanTmnIdIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.vanTmnIdIndex, row.d(), value, true);
            return;
        }
        proxyState.c().e();
        if (value == null) {
            proxyState.d().j(columnInfo.vanTmnIdIndex);
            return;
        }
        proxyState.d().e(columnInfo.vanTmnIdIndex, value);
    }

    @Override
    public String getBizNum() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.bizNumIndex);
    }

    /**
     * Stored as a string through the same two paths as setStCode, with no format check, using
     * bizNumIndex.
     */
    @Override
    public void setBizNum(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.bizNumIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.bizNumIndex, row.d(), value, true);
            return;
        }
        proxyState.c().e();
        if (value == null) {
            proxyState.d().j(columnInfo.bizNumIndex);
            return;
        }
        proxyState.d().e(columnInfo.bizNumIndex, value);
    }

    @Override
    public String getBizName() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.bizNameIndex);
    }

    /**
     * Same write pattern as setStCode, aimed at bizNameIndex.
     */
    @Override
    public void setBizName(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.bizNameIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.bizNameIndex, row.d(), value, true);
            return;
        }
        proxyState.c().e();
        if (value == null) {
            proxyState.d().j(columnInfo.bizNameIndex);
            return;
        }
        proxyState.d().e(columnInfo.bizNameIndex, value);
    }

    @Override
    public String getBizOwner() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.bizOwnerIndex);
    }

    /**
     * Same write pattern as setStCode, aimed at bizOwnerIndex.
     */
    @Override
    public void setBizOwner(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.bizOwnerIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.bizOwnerIndex, row.d(), value, true);
            return;
        }
        proxyState.c().e();
        if (value == null) {
            proxyState.d().j(columnInfo.bizOwnerIndex);
            return;
        }
        proxyState.d().e(columnInfo.bizOwnerIndex, value);
    }

    @Override
    public String getBizAddr() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.bizAddrIndex);
    }

    /**
     * Same write pattern as setStCode, aimed at bizAddrIndex.
     */
    @Override
    public void setBizAddr(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.bizAddrIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.bizAddrIndex, row.d(), value, true);
            return;
        }
        proxyState.c().e();
        if (value == null) {
            proxyState.d().j(columnInfo.bizAddrIndex);
            return;
        }
        proxyState.d().e(columnInfo.bizAddrIndex, value);
    }

    @Override
    public String getStTel() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.stTelIndex);
    }

    /**
     * Stored as a plain string with no format check, through the same two paths as setStCode,
     * using stTelIndex.
     */
    @Override
    public void setStTel(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.stTelIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.stTelIndex, row.d(), value, true);
            return;
        }
        proxyState.c().e();
        if (value == null) {
            proxyState.d().j(columnInfo.stTelIndex);
            return;
        }
        proxyState.d().e(columnInfo.stTelIndex, value);
    }

    @Override
    public String getVanPwd() {
        proxyState.c().e();
        return proxyState.d().q(columnInfo.vanPwdIndex);
    }

    /**
     * Last of the string setters and the same shape as setStCode, writing to vanPwdIndex.
     */
    @Override
    public void setVanPwd(String value) {
        if (proxyState.e()) {
            if (!proxyState.b()) {
                return;
            }
            final Row row = proxyState.d();
            if (value == null) {
                row.h().w(columnInfo.vanPwdIndex, row.d(), true);
                return;
            }
            row.h().x(columnInfo.vanPwdIndex, row.d(), value, true);
            return;
        }
        proxyState.c().e();
        if (value == null) {
            proxyState.d().j(columnInfo.vanPwdIndex);
            return;
        }
        proxyState.d().e(columnInfo.vanPwdIndex, value);
    }

    /**
     * Describes the table this code expects: the builder is given 23 columns, matching the calls
     * below, and 0 as its third argument. Each call passes a name, a RealmFieldType and three
     * boolean flags. ordNo is the only column whose first two flags are true, and the four INTEGER
     * columns are the only ones whose last flag is true. The names must stay identical to the
     * strings that PaymentRecordColumnInfo looks up.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VanResultDB", 23, 0);
        builder.a("ordNo", RealmFieldType.STRING, true, true, false);
        builder.a("stCode", RealmFieldType.STRING, false, false, false);
        builder.a("cardApprNum", RealmFieldType.STRING, false, false, false);
        builder.a("cardNum", RealmFieldType.STRING, false, false, false);
        builder.a("acquirerName", RealmFieldType.STRING, false, false, false);
        builder.a("approvalDate", RealmFieldType.STRING, false, false, false);
        builder.a("tranType", RealmFieldType.STRING, false, false, false);
        builder.a("payAmt", RealmFieldType.INTEGER, false, false, true);
        builder.a("tax", RealmFieldType.INTEGER, false, false, true);
        builder.a("tip", RealmFieldType.INTEGER, false, false, true);
        builder.a("installment", RealmFieldType.INTEGER, false, false, true);
        builder.a("payAddValue1", RealmFieldType.STRING, false, false, false);
        builder.a("payAddValue2", RealmFieldType.STRING, false, false, false);
        builder.a("payAddValue3", RealmFieldType.STRING, false, false, false);
        builder.a("vanTypeCd", RealmFieldType.STRING, false, false, false);
        builder.a("vanName", RealmFieldType.STRING, false, false, false);
        builder.a("vanTmnId", RealmFieldType.STRING, false, false, false);
        builder.a("bizNum", RealmFieldType.STRING, false, false, false);
        builder.a("bizName", RealmFieldType.STRING, false, false, false);
        builder.a("bizOwner", RealmFieldType.STRING, false, false, false);
        builder.a("bizAddr", RealmFieldType.STRING, false, false, false);
        builder.a("stTel", RealmFieldType.STRING, false, false, false);
        builder.a("vanPwd", RealmFieldType.STRING, false, false, false);
        return builder.b();
    }

    /**
     * Returns the instance built once at class initialisation rather than building a new one per
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh PaymentRecordColumnInfo on each call, resolving all 23 column indexes from
     * the given schema.
     */
    public static PaymentRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PaymentRecordColumnInfo(schemaInfo);
    }

    /**
     * Writes one object into a row and returns that row's index. An object that is already a proxy
     * of a realm with the same X() identifier is not copied, and its existing row index is
     * returned without touching cache. Otherwise the row is found or created by ordNo and recorded
     * in cache. Only non-null strings are then written, so the column of a null field keeps
     * whatever the row already holds, while the four numeric fields are always written.
     */
    public static long insert(Realm realm, fenriRa.hermes.vanPayment.database.PaymentRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().c() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().c().X().equals(realm.X())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().d().d();
        }
        // The table, native pointer and column info are looked up on every call here, whereas the
        // iterator overload looks them up once per batch.
        Table table = realm.B0(fenriRa.hermes.vanPayment.database.PaymentRecord.class);
        long tableNativePtr = table.getNativePtr();
        PaymentRecordColumnInfo columnInfo = (PaymentRecordColumnInfo) realm.e0().b(fenriRa.hermes.vanPayment.database.PaymentRecord.class);
        long pkColumnIndex = columnInfo.ordNoIndex;
        fenriRa.hermes.vanPayment.database.PaymentRecord object1 = object;
        String primaryKeyValue = object1.getOrdNo();
        long rowIndex;
        // A null key is searched with nativeFindFirstNull instead of the string search, so a null
        // ordNo can still match a row whose key column is null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A result of -1 means no row has this key, so a new row is created holding
        // primaryKeyValue, which may be null. When a row already exists, this method calls Table.z
        // with the key, a step insertOrUpdate does not take.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // an object with this primary key already exists
            Table.z(primaryKeyValue);
        }
        // Recorded before any column is written, so the object-to-row mapping is already in cache
        // if a later write throws.
        cache.put(object, rowIndex);

        String realmGet$stCode = object1.getStCode();
        if (realmGet$stCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stCodeIndex, rowIndex, realmGet$stCode, false);
        }

        String realmGet$cardApprNum = object1.getCardApprNum();
        if (realmGet$cardApprNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardApprNumIndex, rowIndex, realmGet$cardApprNum, false);
        }

        String realmGet$cardNum = object1.getCardNum();
        if (realmGet$cardNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardNumIndex, rowIndex, realmGet$cardNum, false);
        }

        String realmGet$acquirerName = object1.getAcquirerName();
        if (realmGet$acquirerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.acquirerNameIndex, rowIndex, realmGet$acquirerName, false);
        }

        String realmGet$approvalDate = object1.getApprovalDate();
        if (realmGet$approvalDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.approvalDateIndex, rowIndex, realmGet$approvalDate, false);
        }

        String realmGet$tranType = object1.getTranType();
        if (realmGet$tranType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tranTypeIndex, rowIndex, realmGet$tranType, false);
        }
        // The numeric fields have no null check. getInstallment's int is widened to long for
        // nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.payAmtIndex, rowIndex, object1.getPayAmt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.taxIndex, rowIndex, object1.getTax(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tipIndex, rowIndex, object1.getTip(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.installmentIndex, rowIndex, object1.getInstallment(), false);

        String realmGet$payAddValue1 = object1.getPayAddValue1();
        if (realmGet$payAddValue1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payAddValue1Index, rowIndex, realmGet$payAddValue1, false);
        }

        String realmGet$payAddValue2 = object1.getPayAddValue2();
        if (realmGet$payAddValue2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payAddValue2Index, rowIndex, realmGet$payAddValue2, false);
        }

        String realmGet$payAddValue3 = object1.getPayAddValue3();
        if (realmGet$payAddValue3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payAddValue3Index, rowIndex, realmGet$payAddValue3, false);
        }

        String realmGet$vanTypeCd = object1.getVanTypeCd();
        if (realmGet$vanTypeCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vanTypeCdIndex, rowIndex, realmGet$vanTypeCd, false);
        }

        String realmGet$vanName = object1.getVanName();
        if (realmGet$vanName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vanNameIndex, rowIndex, realmGet$vanName, false);
        }

        String realmGet$vanTmnId = object1.getVanTmnId();
        if (realmGet$vanTmnId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vanTmnIdIndex, rowIndex, realmGet$vanTmnId, false);
        }

        String realmGet$bizNum = object1.getBizNum();
        if (realmGet$bizNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bizNumIndex, rowIndex, realmGet$bizNum, false);
        }

        String realmGet$bizName = object1.getBizName();
        if (realmGet$bizName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bizNameIndex, rowIndex, realmGet$bizName, false);
        }

        String realmGet$bizOwner = object1.getBizOwner();
        if (realmGet$bizOwner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bizOwnerIndex, rowIndex, realmGet$bizOwner, false);
        }

        String realmGet$bizAddr = object1.getBizAddr();
        if (realmGet$bizAddr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bizAddrIndex, rowIndex, realmGet$bizAddr, false);
        }

        String realmGet$stTel = object1.getStTel();
        if (realmGet$stTel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stTelIndex, rowIndex, realmGet$stTel, false);
        }

        String realmGet$vanPwd = object1.getVanPwd();
        if (realmGet$vanPwd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vanPwdIndex, rowIndex, realmGet$vanPwd, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert that returns nothing. Each object's row index is available only through
     * cache. The table, native pointer and column info are fetched once before the loop. An object
     * already in cache is skipped, so a duplicate in the iterator, or one written by an earlier
     * call sharing the map, is written once. A proxy of this realm gets its existing row index put
     * into cache instead of being copied.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.B0(fenriRa.hermes.vanPayment.database.PaymentRecord.class);
        long tableNativePtr = table.getNativePtr();
        PaymentRecordColumnInfo columnInfo = (PaymentRecordColumnInfo) realm.e0().b(fenriRa.hermes.vanPayment.database.PaymentRecord.class);
        long pkColumnIndex = columnInfo.ordNoIndex;
        fenriRa.hermes.vanPayment.database.PaymentRecord object = null;
        while (objects.hasNext()) {
            // Each element is cast to PaymentRecord, so an iterator that yields another RealmModel
            // type throws ClassCastException at that element. Elements before it have already been
            // written.
            object = (fenriRa.hermes.vanPayment.database.PaymentRecord) objects.next();
            // This check is what makes a repeated object cost nothing. It compares by the map's
            // key lookup, so it depends on how the object's equals and hashCode behave.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().c() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().c().X().equals(realm.X())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().d().d());
                continue;
            }
            long rowIndex;
            // Fields are read through VanResultDBRealmProxyInterface here, while the single-object
            // insert reads them through PaymentRecord directly.
            VanResultDBRealmProxyInterface object1 = (VanResultDBRealmProxyInterface) object;
            String primaryKeyValue = object1.getOrdNo();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // Same key handling as the single-object insert: create when -1, otherwise call
            // Table.z with the key.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            } else {
                // an object with this primary key already exists
                Table.z(primaryKeyValue);
            }
            cache.put(object, rowIndex);

            String realmGet$stCode = object1.getStCode();
            if (realmGet$stCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stCodeIndex, rowIndex, realmGet$stCode, false);
            }

            String realmGet$cardApprNum = object1.getCardApprNum();
            if (realmGet$cardApprNum != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cardApprNumIndex, rowIndex, realmGet$cardApprNum, false);
            }

            String realmGet$cardNum = object1.getCardNum();
            if (realmGet$cardNum != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cardNumIndex, rowIndex, realmGet$cardNum, false);
            }

            String realmGet$acquirerName = object1.getAcquirerName();
            if (realmGet$acquirerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.acquirerNameIndex, rowIndex, realmGet$acquirerName, false);
            }

            String realmGet$approvalDate = object1.getApprovalDate();
            if (realmGet$approvalDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.approvalDateIndex, rowIndex, realmGet$approvalDate, false);
            }

            String realmGet$tranType = object1.getTranType();
            if (realmGet$tranType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tranTypeIndex, rowIndex, realmGet$tranType, false);
            }
            // Written unconditionally, like the single-object version, so a zero value is stored
            // as zero rather than skipped.
            Table.nativeSetLong(tableNativePtr, columnInfo.payAmtIndex, rowIndex, object1.getPayAmt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.taxIndex, rowIndex, object1.getTax(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.tipIndex, rowIndex, object1.getTip(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.installmentIndex, rowIndex, object1.getInstallment(), false);

            String realmGet$payAddValue1 = object1.getPayAddValue1();
            if (realmGet$payAddValue1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.payAddValue1Index, rowIndex, realmGet$payAddValue1, false);
            }

            String realmGet$payAddValue2 = object1.getPayAddValue2();
            if (realmGet$payAddValue2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.payAddValue2Index, rowIndex, realmGet$payAddValue2, false);
            }

            String realmGet$payAddValue3 = object1.getPayAddValue3();
            if (realmGet$payAddValue3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.payAddValue3Index, rowIndex, realmGet$payAddValue3, false);
            }

            String realmGet$vanTypeCd = object1.getVanTypeCd();
            if (realmGet$vanTypeCd != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vanTypeCdIndex, rowIndex, realmGet$vanTypeCd, false);
            }

            String realmGet$vanName = object1.getVanName();
            if (realmGet$vanName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vanNameIndex, rowIndex, realmGet$vanName, false);
            }

            String realmGet$vanTmnId = object1.getVanTmnId();
            if (realmGet$vanTmnId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vanTmnIdIndex, rowIndex, realmGet$vanTmnId, false);
            }

            String realmGet$bizNum = object1.getBizNum();
            if (realmGet$bizNum != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bizNumIndex, rowIndex, realmGet$bizNum, false);
            }

            String realmGet$bizName = object1.getBizName();
            if (realmGet$bizName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bizNameIndex, rowIndex, realmGet$bizName, false);
            }

            String realmGet$bizOwner = object1.getBizOwner();
            if (realmGet$bizOwner != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bizOwnerIndex, rowIndex, realmGet$bizOwner, false);
            }

            String realmGet$bizAddr = object1.getBizAddr();
            if (realmGet$bizAddr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bizAddrIndex, rowIndex, realmGet$bizAddr, false);
            }

            String realmGet$stTel = object1.getStTel();
            if (realmGet$stTel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stTelIndex, rowIndex, realmGet$stTel, false);
            }

            String realmGet$vanPwd = object1.getVanPwd();
            if (realmGet$vanPwd != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vanPwdIndex, rowIndex, realmGet$vanPwd, false);
            }
        }
    }

    /**
     * Like insert, except that a row found by ordNo is reused and overwritten, and no Table.z call
     * is made. Every string field is written, with nulls cleared through nativeSetNull instead of
     * skipped. For example, a stored row with cardNum "1234" and an incoming object whose cardNum
     * is null ends with cardNum null here, whereas insert's write steps skip null fields. This
     * overload does not consult cache before writing; it only adds to it.
     */
    public static long insertOrUpdate(Realm realm, fenriRa.hermes.vanPayment.database.PaymentRecord object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().c() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().c().X().equals(realm.X())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().d().d();
        }
        Table table = realm.B0(fenriRa.hermes.vanPayment.database.PaymentRecord.class);
        long tableNativePtr = table.getNativePtr();
        PaymentRecordColumnInfo columnInfo = (PaymentRecordColumnInfo) realm.e0().b(fenriRa.hermes.vanPayment.database.PaymentRecord.class);
        long pkColumnIndex = columnInfo.ordNoIndex;
        fenriRa.hermes.vanPayment.database.PaymentRecord object1 = object;
        String primaryKeyValue = object1.getOrdNo();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // There is no else branch. A found row is simply reused, and that reuse is what makes this
        // an update.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        String realmGet$stCode = object1.getStCode();
        if (realmGet$stCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stCodeIndex, rowIndex, realmGet$stCode, false);
        } else {
            // Writing null explicitly clears a value left by an earlier save under the same key,
            // which insert's skip-on-null steps would leave in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.stCodeIndex, rowIndex, false);
        }

        String realmGet$cardApprNum = object1.getCardApprNum();
        if (realmGet$cardApprNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardApprNumIndex, rowIndex, realmGet$cardApprNum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardApprNumIndex, rowIndex, false);
        }

        String realmGet$cardNum = object1.getCardNum();
        if (realmGet$cardNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cardNumIndex, rowIndex, realmGet$cardNum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cardNumIndex, rowIndex, false);
        }

        String realmGet$acquirerName = object1.getAcquirerName();
        if (realmGet$acquirerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.acquirerNameIndex, rowIndex, realmGet$acquirerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.acquirerNameIndex, rowIndex, false);
        }

        String realmGet$approvalDate = object1.getApprovalDate();
        if (realmGet$approvalDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.approvalDateIndex, rowIndex, realmGet$approvalDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.approvalDateIndex, rowIndex, false);
        }

        String realmGet$tranType = object1.getTranType();
        if (realmGet$tranType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tranTypeIndex, rowIndex, realmGet$tranType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tranTypeIndex, rowIndex, false);
        }
        // The numeric fields overwrite the stored values on every call, whether the row is new or
        // reused.
        Table.nativeSetLong(tableNativePtr, columnInfo.payAmtIndex, rowIndex, object1.getPayAmt(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.taxIndex, rowIndex, object1.getTax(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tipIndex, rowIndex, object1.getTip(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.installmentIndex, rowIndex, object1.getInstallment(), false);

        String realmGet$payAddValue1 = object1.getPayAddValue1();
        if (realmGet$payAddValue1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payAddValue1Index, rowIndex, realmGet$payAddValue1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payAddValue1Index, rowIndex, false);
        }

        String realmGet$payAddValue2 = object1.getPayAddValue2();
        if (realmGet$payAddValue2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payAddValue2Index, rowIndex, realmGet$payAddValue2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payAddValue2Index, rowIndex, false);
        }

        String realmGet$payAddValue3 = object1.getPayAddValue3();
        if (realmGet$payAddValue3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.payAddValue3Index, rowIndex, realmGet$payAddValue3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.payAddValue3Index, rowIndex, false);
        }

        String realmGet$vanTypeCd = object1.getVanTypeCd();
        if (realmGet$vanTypeCd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vanTypeCdIndex, rowIndex, realmGet$vanTypeCd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vanTypeCdIndex, rowIndex, false);
        }

        String realmGet$vanName = object1.getVanName();
        if (realmGet$vanName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vanNameIndex, rowIndex, realmGet$vanName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vanNameIndex, rowIndex, false);
        }

        String realmGet$vanTmnId = object1.getVanTmnId();
        if (realmGet$vanTmnId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vanTmnIdIndex, rowIndex, realmGet$vanTmnId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vanTmnIdIndex, rowIndex, false);
        }

        String realmGet$bizNum = object1.getBizNum();
        if (realmGet$bizNum != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bizNumIndex, rowIndex, realmGet$bizNum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bizNumIndex, rowIndex, false);
        }

        String realmGet$bizName = object1.getBizName();
        if (realmGet$bizName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bizNameIndex, rowIndex, realmGet$bizName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bizNameIndex, rowIndex, false);
        }

        String realmGet$bizOwner = object1.getBizOwner();
        if (realmGet$bizOwner != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bizOwnerIndex, rowIndex, realmGet$bizOwner, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bizOwnerIndex, rowIndex, false);
        }

        String realmGet$bizAddr = object1.getBizAddr();
        if (realmGet$bizAddr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bizAddrIndex, rowIndex, realmGet$bizAddr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bizAddrIndex, rowIndex, false);
        }

        String realmGet$stTel = object1.getStTel();
        if (realmGet$stTel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stTelIndex, rowIndex, realmGet$stTel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stTelIndex, rowIndex, false);
        }

        String realmGet$vanPwd = object1.getVanPwd();
        if (realmGet$vanPwd != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vanPwdIndex, rowIndex, realmGet$vanPwd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vanPwdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skip rules as the batch insert: objects already
     * in cache are passed over, and proxies of this realm only have their row index recorded. For
     * every other object, the row is found or created by ordNo and all 23 fields are overwritten,
     * nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.B0(fenriRa.hermes.vanPayment.database.PaymentRecord.class);
        long tableNativePtr = table.getNativePtr();
        PaymentRecordColumnInfo columnInfo = (PaymentRecordColumnInfo) realm.e0().b(fenriRa.hermes.vanPayment.database.PaymentRecord.class);
        long pkColumnIndex = columnInfo.ordNoIndex;
        fenriRa.hermes.vanPayment.database.PaymentRecord object = null;
        while (objects.hasNext()) {
            object = (fenriRa.hermes.vanPayment.database.PaymentRecord) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().c() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().c().X().equals(realm.X())) {
                // The object is not rewritten, so any unsaved change to it is not part of this
                // batch. Its existing row index is cached for later lookups.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().d().d());
                continue;
            }
            long rowIndex;
            VanResultDBRealmProxyInterface object1 = (VanResultDBRealmProxyInterface) object;
            String primaryKeyValue = object1.getOrdNo();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
            }
            // A missing key creates the row, and an existing key reuses it without complaint, so
            // two objects with the same ordNo in one batch end in the same row, with the later
            // one's values.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
            }
            cache.put(object, rowIndex);

            String realmGet$stCode = object1.getStCode();
            if (realmGet$stCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stCodeIndex, rowIndex, realmGet$stCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stCodeIndex, rowIndex, false);
            }

            String realmGet$cardApprNum = object1.getCardApprNum();
            if (realmGet$cardApprNum != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cardApprNumIndex, rowIndex, realmGet$cardApprNum, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cardApprNumIndex, rowIndex, false);
            }

            String realmGet$cardNum = object1.getCardNum();
            if (realmGet$cardNum != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cardNumIndex, rowIndex, realmGet$cardNum, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cardNumIndex, rowIndex, false);
            }

            String realmGet$acquirerName = object1.getAcquirerName();
            if (realmGet$acquirerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.acquirerNameIndex, rowIndex, realmGet$acquirerName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.acquirerNameIndex, rowIndex, false);
            }

            String realmGet$approvalDate = object1.getApprovalDate();
            if (realmGet$approvalDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.approvalDateIndex, rowIndex, realmGet$approvalDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.approvalDateIndex, rowIndex, false);
            }

            String realmGet$tranType = object1.getTranType();
            if (realmGet$tranType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tranTypeIndex, rowIndex, realmGet$tranType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tranTypeIndex, rowIndex, false);
            }
            // These four writes need no null branch, since each getter returns a primitive.
            Table.nativeSetLong(tableNativePtr, columnInfo.payAmtIndex, rowIndex, object1.getPayAmt(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.taxIndex, rowIndex, object1.getTax(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.tipIndex, rowIndex, object1.getTip(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.installmentIndex, rowIndex, object1.getInstallment(), false);

            String realmGet$payAddValue1 = object1.getPayAddValue1();
            if (realmGet$payAddValue1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.payAddValue1Index, rowIndex, realmGet$payAddValue1, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.payAddValue1Index, rowIndex, false);
            }

            String realmGet$payAddValue2 = object1.getPayAddValue2();
            if (realmGet$payAddValue2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.payAddValue2Index, rowIndex, realmGet$payAddValue2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.payAddValue2Index, rowIndex, false);
            }

            String realmGet$payAddValue3 = object1.getPayAddValue3();
            if (realmGet$payAddValue3 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.payAddValue3Index, rowIndex, realmGet$payAddValue3, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.payAddValue3Index, rowIndex, false);
            }

            String realmGet$vanTypeCd = object1.getVanTypeCd();
            if (realmGet$vanTypeCd != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vanTypeCdIndex, rowIndex, realmGet$vanTypeCd, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vanTypeCdIndex, rowIndex, false);
            }

            String realmGet$vanName = object1.getVanName();
            if (realmGet$vanName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vanNameIndex, rowIndex, realmGet$vanName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vanNameIndex, rowIndex, false);
            }

            String realmGet$vanTmnId = object1.getVanTmnId();
            if (realmGet$vanTmnId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vanTmnIdIndex, rowIndex, realmGet$vanTmnId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vanTmnIdIndex, rowIndex, false);
            }

            String realmGet$bizNum = object1.getBizNum();
            if (realmGet$bizNum != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bizNumIndex, rowIndex, realmGet$bizNum, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bizNumIndex, rowIndex, false);
            }

            String realmGet$bizName = object1.getBizName();
            if (realmGet$bizName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bizNameIndex, rowIndex, realmGet$bizName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bizNameIndex, rowIndex, false);
            }

            String realmGet$bizOwner = object1.getBizOwner();
            if (realmGet$bizOwner != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bizOwnerIndex, rowIndex, realmGet$bizOwner, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bizOwnerIndex, rowIndex, false);
            }

            String realmGet$bizAddr = object1.getBizAddr();
            if (realmGet$bizAddr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bizAddrIndex, rowIndex, realmGet$bizAddr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bizAddrIndex, rowIndex, false);
            }

            String realmGet$stTel = object1.getStTel();
            if (realmGet$stTel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stTelIndex, rowIndex, realmGet$stTel, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stTelIndex, rowIndex, false);
            }

            String realmGet$vanPwd = object1.getVanPwd();
            if (realmGet$vanPwd != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.vanPwdIndex, rowIndex, realmGet$vanPwd, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.vanPwdIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds a plain PaymentRecord holding the stored values of realmObject, using cache so that
     * each source object yields a single copy. It returns null when realmObject is null or when
     * currentDepth exceeds maxDepth. With maxDepth 0, for example, a call at depth 0 copies and a
     * call at depth 1 returns null.
     */
    public static fenriRa.hermes.vanPayment.database.PaymentRecord createDetachedCopy(PaymentRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        fenriRa.hermes.vanPayment.database.PaymentRecord unmanagedObject;
        // On the first visit, a new object is cached with currentDepth as its minDepth before its
        // fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new fenriRa.hermes.vanPayment.database.PaymentRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at the same or a shallower depth is returned as it is. Example:
            // a copy cached at minDepth 1 and requested at depth 2 is returned unchanged. One
            // cached at minDepth 3 and requested at depth 1 is refilled below, and its minDepth is
            // lowered to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (fenriRa.hermes.vanPayment.database.PaymentRecord)cachedObject.object;
            }
            unmanagedObject = (fenriRa.hermes.vanPayment.database.PaymentRecord) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        VanResultDBRealmProxyInterface unmanagedCopy = (VanResultDBRealmProxyInterface) unmanagedObject;
        VanResultDBRealmProxyInterface realmSource = (VanResultDBRealmProxyInterface) realmObject;
        // All 23 fields are copied, ordNo included, through the interface setters. A field added
        // to the schema needs a line here, or detached copies will not receive its stored value.
        unmanagedCopy.setOrdNo(realmSource.getOrdNo());
        unmanagedCopy.setStCode(realmSource.getStCode());
        unmanagedCopy.setCardApprNum(realmSource.getCardApprNum());
        unmanagedCopy.setCardNum(realmSource.getCardNum());
        unmanagedCopy.setAcquirerName(realmSource.getAcquirerName());
        unmanagedCopy.setApprovalDate(realmSource.getApprovalDate());
        unmanagedCopy.setTranType(realmSource.getTranType());
        unmanagedCopy.setPayAmt(realmSource.getPayAmt());
        unmanagedCopy.setTax(realmSource.getTax());
        unmanagedCopy.setTip(realmSource.getTip());
        unmanagedCopy.setInstallment(realmSource.getInstallment());
        unmanagedCopy.setPayAddValue1(realmSource.getPayAddValue1());
        unmanagedCopy.setPayAddValue2(realmSource.getPayAddValue2());
        unmanagedCopy.setPayAddValue3(realmSource.getPayAddValue3());
        unmanagedCopy.setVanTypeCd(realmSource.getVanTypeCd());
        unmanagedCopy.setVanName(realmSource.getVanName());
        unmanagedCopy.setVanTmnId(realmSource.getVanTmnId());
        unmanagedCopy.setBizNum(realmSource.getBizNum());
        unmanagedCopy.setBizName(realmSource.getBizName());
        unmanagedCopy.setBizOwner(realmSource.getBizOwner());
        unmanagedCopy.setBizAddr(realmSource.getBizAddr());
        unmanagedCopy.setStTel(realmSource.getStTel());
        unmanagedCopy.setVanPwd(realmSource.getVanPwd());

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.O8(this) is false. Otherwise it lists the 23
     * fields in schema order as {name:value} pairs joined by commas inside "VanResultDB = proxy["
     * and "]", for example "VanResultDB = proxy[{ordNo:A1},{stCode:null},...]". A null string
     * prints as the text null, and numbers print in decimal.
     */
    @Override
    public String toString() {
        if (!RealmObject.O8(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VanResultDB = proxy[");
        stringBuilder.append("{ordNo:");
        // Each string getter is called twice, once for the null test and once for the value, so
        // each of these fields costs two row reads.
        stringBuilder.append(getOrdNo() != null ? getOrdNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stCode:");
        stringBuilder.append(getStCode() != null ? getStCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardApprNum:");
        stringBuilder.append(getCardApprNum() != null ? getCardApprNum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardNum:");
        stringBuilder.append(getCardNum() != null ? getCardNum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{acquirerName:");
        stringBuilder.append(getAcquirerName() != null ? getAcquirerName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{approvalDate:");
        stringBuilder.append(getApprovalDate() != null ? getApprovalDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tranType:");
        stringBuilder.append(getTranType() != null ? getTranType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        // Numeric fields need no null test, since their getters return primitives.
        stringBuilder.append("{payAmt:");
        stringBuilder.append(getPayAmt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tax:");
        stringBuilder.append(getTax());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tip:");
        stringBuilder.append(getTip());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{installment:");
        stringBuilder.append(getInstallment());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payAddValue1:");
        stringBuilder.append(getPayAddValue1() != null ? getPayAddValue1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payAddValue2:");
        stringBuilder.append(getPayAddValue2() != null ? getPayAddValue2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payAddValue3:");
        stringBuilder.append(getPayAddValue3() != null ? getPayAddValue3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vanTypeCd:");
        stringBuilder.append(getVanTypeCd() != null ? getVanTypeCd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vanName:");
        stringBuilder.append(getVanName() != null ? getVanName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vanTmnId:");
        stringBuilder.append(getVanTmnId() != null ? getVanTmnId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bizNum:");
        stringBuilder.append(getBizNum() != null ? getBizNum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bizName:");
        stringBuilder.append(getBizName() != null ? getBizName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bizOwner:");
        stringBuilder.append(getBizOwner() != null ? getBizOwner() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bizAddr:");
        stringBuilder.append(getBizAddr() != null ? getBizAddr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stTel:");
        stringBuilder.append(getStTel() != null ? getStTel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vanPwd:");
        stringBuilder.append(getVanPwd() != null ? getVanPwd() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The static insert methods call this to find out whether an object is already a proxy of the
     * target realm. It is null before realm$injectObjectContext.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm identifier X(), the table name from h().k() and the row index using the
     * usual 17/31 scheme. These are the same three values equals compares, so equal proxies get
     * equal hash codes. Field values play no part, so a setter call does not change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.c().X();
        String tableName = proxyState.d().h().k();
        long rowIndex = proxyState.d().d();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row index is folded to 32 bits by XOR-ing its high half into its low half. Example:
        // rowIndex 4294967299 (2^32 + 3) gives (2^32 + 3) ^ 1 = 2^32 + 2, which the int cast turns
        // into 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two objects are equal when both are exactly this class and point at the same row, meaning
     * the same X() identifier, the same table name and the same row index. The getClass test means
     * a plain PaymentRecord or any other subclass never equals a proxy. A null name counts as
     * equal only to another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || VanResultDBRealmProxy.class != o.getClass()) return false;

        VanResultDBRealmProxy aPaymentRecord = (VanResultDBRealmProxy)o;

        String path = proxyState.c().X();
        String otherPath = aPaymentRecord.proxyState.c().X();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.d().h().k();
        String otherTableName = aPaymentRecord.proxyState.d().h().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, because the row index only means something once realm and table are known
        // to match.
        if (proxyState.d().d() != aPaymentRecord.proxyState.d().d()) {
            return false;
        }
        return true;
    }
}
