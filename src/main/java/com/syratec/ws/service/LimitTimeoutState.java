package com.syratec.ws.service;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The call counter of a caller: the calls it may make in a period, the calls made in the current one, and the
 * milliseconds until the counter starts again.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class LimitTimeoutState {
    private int limit;
    private int callsCount;
    private long timeout;
}
