/*
 * Holds an accountId and a timestamp as primitive longs beside a boxed id; both read 0 on an
 * object made by the no-argument or id-only constructor.
 */
package com.bratalix.sdk.db.entity;

/**
 * Entity mapped to table subscriptions_trashcan: a subscription removed from the list until its next article.
 */
public class SubscriptionsTrashcan {

    private Long id;
    private long accountId;
    private long timestamp;

    public SubscriptionsTrashcan() {
    }

    public SubscriptionsTrashcan(Long id) {
        this.id = id;
    }

    /**
     * Arguments go accountId then timestamp; both are long, so swapping them still compiles and
     * stores the wrong values.
     */
    public SubscriptionsTrashcan(Long id, long accountId, long timestamp) {
        this.id = id;
        this.accountId = accountId;
        this.timestamp = timestamp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
