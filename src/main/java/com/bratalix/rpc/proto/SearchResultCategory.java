/*
 * Numbers the three categories a search result can belong to, each constant carrying the protobuf
 * wire value it encodes as.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum SearchResultCategory implements ProtoEnum {
    T_ALBUM(1),
    T_RESOURCE(2),
    T_PROVIDER(3);

    private final int value;

    private SearchResultCategory(int value) {
        this.value = value;
    }

    /**
     * Returns the value of this enum constant.
     */
    @Override
    public int getValue() {
        return value;
    }
}
