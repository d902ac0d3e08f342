package com.welvitro.qingkegongyu;

import java.io.Serializable;

/**
 * Base of the beans that travel in intents and bundles.
 */
public class SerializableModel implements Serializable {
}
