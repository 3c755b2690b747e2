/*
 * Two message states, UNREAD and READ, carrying no data.
 */
package com.model.enums;

public enum UserMessageStatus {
    UNREAD,
    READ
}
