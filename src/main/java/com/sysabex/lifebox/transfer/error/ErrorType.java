/*
 * Lists the error cases that ErrorActivity maps to header and message texts.
 */
package com.sysabex.lifebox.transfer.error;

public enum ErrorType {
    CONTENT_LIST_ERROR,
    CONNECTION_LOST_ERROR,
    FILE_NOT_FOUND_ERROR,
    AUTHORIZATION_ERROR
}
