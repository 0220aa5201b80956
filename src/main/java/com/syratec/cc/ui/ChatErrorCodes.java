/*
 * Plain enum naming kinds of chat errors. It has no fields, and ordinals follow declaration order.
 */
package com.syratec.cc.ui;

public enum ChatErrorCodes {
    ERROR_CREATE_CHAT,
    ERROR_SEND_ACK,
    ERROR_SEND_NACK,
    ERROR_SEND_TIMEOUT,
    ERROR_PARTICIPANT_REQUEST,
    ERROR_PARTICIPANT_RESPONSE,
    ERROR_SEND_MESSAGE
}
