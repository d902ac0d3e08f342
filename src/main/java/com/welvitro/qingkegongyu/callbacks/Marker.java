/*
 * An empty interface with no methods; implementing it only tags a type.
 */
package com.welvitro.qingkegongyu.callbacks;

public interface Marker {
}
