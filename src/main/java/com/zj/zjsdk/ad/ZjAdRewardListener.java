/*
 * Marker interface with no methods; ISplash.setRewardListener takes an instance of it.
 */
package com.zj.zjsdk.ad;

public interface ZjAdRewardListener {
}
