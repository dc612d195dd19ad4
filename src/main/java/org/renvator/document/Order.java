/*
 * Models a sales order as a set of rows, one per goods or service item, plus parties, staff,
 * payment, work and sync state and an order-wide percent discount. addOrderItem fills the set and
 * merges repeated items. The total getters sum the rows with Money arithmetic, before or after
 * each row's own discount and the order discount. The methods that take a DataBase resolve rows
 * back to goods or services to test their type and returnability. The tree item's name and text
 * are the description.
 */
package org.renvator.document;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jssdb.core.proxy.IndexField;
import org.jssdb.core.proxy.KnowsId;
import org.renvator.employee.Employee;
import org.renvator.goods.Goods;
import org.renvator.money.Money;
import org.renvator.partner.Agent;
import org.renvator.tree.ExplorerItem;
import org.uui.db.DataBase;

/**
 * Документ заказа
 */
@SuppressWarnings("serial")
public class Order extends Document implements ExplorerItem, KnowsId {

    private long id;
    private String description = "";
    private String imageFileName = "";
    /**
     * Holds at most one row per sales item, because OrderRow equality uses only the item id and
     * type; the copy-on-write set gives iterators a snapshot, so rows can be added while the set
     * is being iterated.
     */
    private CopyOnWriteArraySet<OrderRow> orderRows = new CopyOnWriteArraySet<>();
    /**
     * Order-wide discount in percent, applied after the row discounts; 10 means 10 %.
     */
    private BigDecimal totalPercentDiscount = new BigDecimal("0");
    private int paidStatus = UNPAID;
    private int workStatus = WORK_UNKNOWN;
    private Agent supplier; // поставщик
    private Agent customer; // потребитель
    private Employee master; // мастер
    private Employee cashmaster;
    private Date paidDate; // дата оплаты
    private Date closedDate; // дата закрытия
    private long reportBundleId = 0L;
    /**
     * PAID, UNPAID, CHUNK_PAID, RETURN_ALL_PAID and WAIT_PAY_BANK are values for paidStatus; CASH,
     * BANK_ACCOUNT, CARD and LEFT are payment kinds for paidType.
     */
    public static final int PAID = 1;
    public static final int UNPAID = 2;
    public static final int CHUNK_PAID = 3;
    public static final int WAIT_PAY_BANK = 9;
    public static final int RETURN_ALL_PAID = 4;
    public static final int CASH = 5;
    public static final int BANK_ACCOUNT = 6;
    public static final int CARD = 7;
    public static final int LEFT = 8;
    /**
     * Work status values kept in workStatus; in setWorkStatus, WORK_COMPLETE also moves syncStatus
     * to SYNC_COMPLETE.
     */
    public final static int WORK_UNKNOWN = 10;
    public final static int WORK_INWORK = 11;
    public final static int WORK_DEFERRED = 12;
    public final static int WORK_COMPLETE = 13;
    public static final int WORK_DRAFT = 14;
    public static final int WORK_CHUNKED_RETURN = 15;
    /**
     * Synchronisation state values for syncStatus; new orders start at SYNC_NOT_SENDED.
     */
    public static final int SYNC_NOT_SENDED = 0;
    public static final int SYNC_SENDED = 1;
    public static final int SYNC_CONFIRMED = 2;
    public static final int SYNC_COMPLETE = 3;
    private boolean remote = false;
    private long remoteId = 0L;
    private int syncStatus = SYNC_NOT_SENDED;
    private int paidType = CASH;

    public long getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(long remoteId) {
        this.remoteId = remoteId;
    }

    public boolean isRemote() {
        return remote;
    }

    public void setRemote(boolean remote) {
        this.remote = remote;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    /**
     * CASH BANK_ACCOUNT CARD LEFT
     */
    public void setPaidType(int paidType) {
        this.paidType = paidType;
    }

    @IndexField
    public int getPaidType() {
        return paidType;
    }
    static final long serialVersionUID = 1L;

    public Employee getCashmaster() {
        return cashmaster;
    }

    public void setCashmaster(Employee cashmaster) {
        this.cashmaster = cashmaster;
    }

    public Employee getMaster() {
        return master;
    }

    public void setMaster(Employee master) {
        this.master = master;
    }

    /**
     * Document already sets the date on construction, so this overwrites it with the same or a
     * later current time.
     */
    public static Order newOrder() {
        Order order = new Order();
        order.setDate(new Date());
        return order;
    }

    @IndexField
    public int getWorkStatus() {
        return workStatus;
    }

    public long getReportBundleId() {
        return reportBundleId;
    }

    /**
     * Completing the work forces syncStatus to SYNC_COMPLETE. Any other value leaves syncStatus as
     * it is, so moving away from WORK_COMPLETE does not undo it.
     */
    public void setWorkStatus(int workStatus) {
        if (workStatus == WORK_COMPLETE) {
            syncStatus = SYNC_COMPLETE;
        }
        this.workStatus = workStatus;
    }

    public void setReportBundleId(long reportBundleId) {
        this.reportBundleId = reportBundleId;
    }

    @IndexField
    public Date getClosedDate() {
        return closedDate;
    }

    public void setClosedDate(Date closedDate) {
        this.closedDate = closedDate;
    }

    @IndexField
    public Date getPaidDate() {
        return paidDate;
    }

    public void setPaidDate(Date paidDate) {
        this.paidDate = paidDate;
    }

    public void setSupplier(Agent owner) {
        this.supplier = owner;
    }

    public Agent getSupplier() {
        return supplier;
    }

    public void setCustomer(Agent partner) {
        this.customer = partner;
    }

    public Agent getCustomer() {
        return customer;
    }

    public void setPaidStatus(int paidStatus) {
        this.paidStatus = paidStatus;
    }

    @IndexField
    public int getPaidStatus() {
        return paidStatus;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the row that now holds the item. If a row for the same item and type exists, only
     * its count grows. For example, a row with price 100 and count 2, then the same item added
     * with price 120 and count 3, gives that row count 5 and price 100; the new price and discount
     * are dropped. A null argument makes the OrderRow constructor throw NullPointerException
     * before the set is touched.
     */
    public OrderRow addOrderItem(SalesItem salesItem,
            BigDecimal price, BigDecimal count,
            BigDecimal discount) {
        OrderRow result = null;
        OrderRow newRow = new OrderRow(salesItem, price,
                count, discount);
        for (OrderRow existingRow : orderRows) {
            if (existingRow.equals(newRow)) {
                result = existingRow;
                break;
            }
        }
        if (result == null) {
            orderRows.add(newRow);
            result = newRow;
        } else {
            result.setCount(Money.ADD(result.getCount().toString(),
                    count.toString()));
        }
        return result;
    }

    public CopyOnWriteArraySet<OrderRow> getOrderRows() {
        return this.orderRows;
    }

    /**
     * Sums each row's price × count less that row's own percent discount and ignores the
     * order-wide discount; an empty order gives zero.
     */
    public BigDecimal getTotalWithoutTotalDiscount() {
        BigDecimal result = BigDecimal.ZERO;
        Iterator<OrderRow> it = orderRows.iterator();
        while (it.hasNext()) {
            OrderRow orderItem = it.next();
            result = Money.ADD(result.toString(),
                    orderItem.getSumWithDiscount().toString());
        }
        return result;
    }

    /**
     * Sums price × count over every row, ignoring both row and order discounts.
     */
    public BigDecimal getTotalWithoutAnyDiscount() {
        BigDecimal result = BigDecimal.ZERO;
        Iterator<OrderRow> it = orderRows.iterator();
        while (it.hasNext()) {
            OrderRow orderItem = it.next();
            result = Money.ADD(result.toString(),
                    orderItem.getSumWithoutDiscount().toString());
        }
        return result;
    }

    /**
     * Applies the order discount to the sum of row-discounted sums. Rows totalling 1000 with
     * totalPercentDiscount 10 give 1000 × 10 / 100 = 100 off, so 900.
     */
    public BigDecimal getTotalWithTotalDiscount() {
        BigDecimal result = BigDecimal.ZERO;
        Iterator<OrderRow> it = orderRows.iterator();
        while (it.hasNext()) {
            OrderRow orderItem = it.next();
            result = Money.ADD(result.toString(),
                    orderItem.getSumWithDiscount().toString());
        }
        BigDecimal discount = Money.MULTIPLY(result.toString(),
                totalPercentDiscount.toString());
        discount = Money.DIVIDE(discount.toString(), "100");
        result = Money.SUBSTRACT(result.toString(), discount.toString());
        return result;
    }

    public BigDecimal getTotalPercentDiscount() {
        return totalPercentDiscount;
    }

    /**
     * Returns only the order-level discount amount, computed from the same sum as
     * getTotalWithTotalDiscount; in the 1000-at-10 % example this is 100.
     */
    public BigDecimal getTotalDiscountSum() {
        BigDecimal result = BigDecimal.ZERO;
        Iterator<OrderRow> it = orderRows.iterator();
        while (it.hasNext()) {
            OrderRow orderItem = it.next();
            result = Money.ADD(result.toString(),
                    orderItem.getSumWithDiscount().toString());
        }
        BigDecimal discount = Money.MULTIPLY(result.toString(),
                totalPercentDiscount.toString());
        discount = Money.DIVIDE(discount.toString(), "100");
        return discount;
    }

    public void setTotalPercentDiscount(BigDecimal totalDiscount) {
        this.totalPercentDiscount = totalDiscount;
    }

    /**
     * Orders have no HTML rendering; the fixed text none is returned.
     */
    @Override
    public String getHTMLDocument() {
        return "none";
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * The tree item's name, its text and setName all read or write description, so renaming the
     * item in the tree changes the order's description.
     */
    @Override
    public String getName() {
        return description;
    }

    @Override
    public void setName(String text) {
        this.description = text;
    }

    @Override
    public String getText() {
        return description;
    }

    @Override
    public String toString() {
        return "Order{" + "id=" + id + ", description=" + description + ", "
                + "imageFileName=" + imageFileName + ", orderRows=" + orderRows
                + ", totalPercentDiscount=" + totalPercentDiscount + ", "
                + "paidStatus=" + paidStatus + ", workStatus=" + workStatus + ", "
                + "supplier=" + supplier + ", customer=" + customer + ", master="
                + master + ", cashmaster=" + cashmaster + ", paidDate=" + paidDate
                + ", closedDate=" + closedDate + ", reportBundleId=" + reportBundleId + '}';
    }

    @Override
    public String getImageFileName() {
        return imageFileName;
    }

    @Override
    public void setImageFileName(String imageFileName) {
        this.imageFileName = imageFileName;
    }

    /**
     * Supplier and customer must be set, since their short names are read without a null check.
     * The total shown is the fully discounted one, and MessageFormat formats it as a number for
     * the default locale.
     */
    public String getShortInfo() {
        String s = "[Поставщик {0}, Покупатель {1}, Описание {2}, Сумма {3}]";
        s = MessageFormat.format(s, new Object[]{
            getSupplier().getShortName(),
            getCustomer().getShortName(),
            getDescription(), getTotalWithTotalDiscount()
        });
        return s;
    }

    /**
     * True when no row refers to a service, including for an empty order; the loop stops at the
     * first service row. Each row's item must be loadable from the database, since its type is
     * read directly.
     */
    public boolean isConsistGoodsOnly(DataBase dataBase) {
        boolean result = true;
        for (OrderRow orderRow : getOrderRows()) {
            if (orderRow.getSalesItem(dataBase).getType() == SalesItem.SERVICE) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Adds the row-discounted sums of goods rows whose goods record is returnable. Service rows
     * are skipped and the order-wide discount is not applied; goods are looked up by the item's
     * getDbId.
     */
    public BigDecimal getAllReturnableGoodsSumWithDiscount(DataBase dataBase) {
        BigDecimal result = BigDecimal.ZERO;
        for (OrderRow orderRow : getOrderRows()) {
            SalesItem salesItem = orderRow.getSalesItem(dataBase);
            if (salesItem.getType() == SalesItem.SERVICE) {
                continue;
            }
            Goods g = (Goods) dataBase.getObject(Goods.class.getName(),
                    salesItem.getDbId());
            if (g.isReturnable()) {
                result = Money.ADD(result.toString(), orderRow.getSumWithDiscount().toString());
            }
        }
        return result;
    }
}
