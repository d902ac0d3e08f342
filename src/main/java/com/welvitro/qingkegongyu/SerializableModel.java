package com.welvitro.qingkegongyu;

import java.io.Serializable;

/**
 * Base of the beans that travel in Intent extras and in the stored settings.
 */
public class SerializableModel implements Serializable {
}
