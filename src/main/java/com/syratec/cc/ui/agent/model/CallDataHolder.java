/*
 * Serializable wrapper that carries one call-data value of a chosen subtype; toString prints its
 * fields through FieldAppender.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.util.FieldAppender;

import java.io.Serializable;

public class CallDataHolder<TCallData extends CallData> implements Serializable {

    private final TCallData data;

    public CallDataHolder( TCallData data ) {
        this.data = data;
    }

    public TCallData getCallData() {
        return data;
    }

    @Override
	public String toString() {
		return FieldAppender.objectToString( this );
	}
}
