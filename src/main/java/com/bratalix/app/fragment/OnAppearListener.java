/*
 * Single callback that both fragments here implement to start loading when their list is empty.
 */
package com.bratalix.app.fragment;

public interface OnAppearListener {
	public void appear();
}
