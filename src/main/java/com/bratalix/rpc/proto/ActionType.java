/*
 * Protobuf enum of four actions with wire numbers 1 to 4, read through getValue; no constant uses
 * 0.
 */
package com.bratalix.rpc.proto;

import com.squareup.wire.ProtoEnum;

public enum ActionType
        implements ProtoEnum
{
  ADD(1), 
  UPDATE(2), 
  ADD_OR_UPDATE(3), 
  DELETE(4);
  
  private final int value;
  
  private ActionType(int value)
  {
    this.value = value;
  }
  
  public int getValue()
  {
    return this.value;
  }
}
