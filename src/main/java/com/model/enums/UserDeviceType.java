/*
 * Two device types, ANDROID and IOS, carrying no data.
 */
package com.model.enums;

public enum UserDeviceType {
    ANDROID,
    IOS
}
