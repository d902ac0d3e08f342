/*
 * Declares an empty class, so only its type can carry meaning.
 */
package com.welvitro.qingkegongyu.beans;

public class finishEvent {
}
