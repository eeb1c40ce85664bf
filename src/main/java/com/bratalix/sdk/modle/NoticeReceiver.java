/*
 * Empty marker interface: it declares no methods for implementers to provide.
 */
package com.bratalix.sdk.modle;

public interface NoticeReceiver {
}
