/*
 * Overall sync state of the growth record, encoded on the wire as the number each constant carries
 * (1 to 3 in order), which getValue returns.
 */
package com.bratalix.app.gateway.brand.proto;

import com.squareup.wire.ProtoEnum;

/**
 * 同步状态
 */
public enum SyncStatus implements ProtoEnum {

  /**
   * 未同步
   */
  NOT_SYNC(1),

  /**
   * 同步中
   */
  SYNCING(2),

  /**
   * 已同步
   */
  SYNCED(3);

  private final int value;

  private SyncStatus(int value) {
    this.value = value;
  }

  @Override public int getValue() {
    return value;
  }
}
