/*
 * Builds a string field keeper over call-attached variables from three inputs: the cached variable
 * definitions, the task's updated variable values and its CRM record. It also plugs in a formatter
 * that turns stored values into display text. That formatter picks a data type for each variable,
 * builds a formatter from that type, the field restrictions and the number format, and falls back
 * to the raw stored value when conversion fails.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.cav.CAVFieldKeeper;
import com.syratec.cc.cav.CAVValue;
import com.syratec.cc.cav.SystemCAVGroup;
import com.syratec.cc.datatype.common.formatter.Formatter;
import com.syratec.cc.datatype.common.formatter.FormatterFactory;
import com.syratec.cc.datatype.common.formatter.FormatterUtils;
import com.syratec.cc.datatype.common.validator.exceptions.ValidateException;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.ui.agent.AgentObjectsCache;
import com.syratec.inf.interfaces.CRMFieldDataType;
import com.syratec.util.Logger;
import com.syratec.util.StringFieldKeeper;

import org.apache.log4j.Level;

public class AgentCAVFieldKeeper {

	private static final Logger LOG = new Logger( AgentCAVFieldKeeper.class );
	
	public static StringFieldKeeper create( AgentObjectsCache cache, AgentTask task,
			PhoneUtils.NumberFormat nf ) {
		return new CAVFieldKeeper(
				cache.getCavs().getValues(),
				task.createUpdatedCallAttachedVariables(),
				task.getCRMRecord(),
				new CAVFieldFormatterImpl( nf )
		);
	}

	private static class CAVFieldFormatterImpl implements CAVFieldKeeper.CAVFieldFormatter {

		private final PhoneUtils.NumberFormat nf;
		
		public CAVFieldFormatterImpl(PhoneUtils.NumberFormat nf) {
			this.nf = nf;
		}

		private CRMFieldDataType getCavType( CAVValue cav ) {
			final CRMFieldDataType type;
			// The system call-number variable is formatted as a phone number whatever its declared
			// type, so the given number format is applied to it.
			if ( SystemCAVGroup.CALL_NUMBER.getName().equals( cav.getName() ) ) {
				type = CRMFieldDataType.PHONE;
			} else {
				type = cav.getType();
			}
			return type;
		}

		@Override
		public String format( String dbValue, CAVValue cav ) {
			LOG.entering( Level.TRACE, "format", dbValue, cav );
			final CRMFieldDataType cavType = getCavType( cav );
			Formatter<?> formatter = FormatterFactory.create( cavType, cav.getFieldRestrictions(), nf );
			try {
				return FormatterUtils.convertFromDbToUI( formatter, dbValue );
			} catch ( ValidateException e ) {
				// On a validation failure the error is logged and the unconverted database value
				// is returned, so a bad value does not stop the field from being shown.
				LOG.error( "Couldn't format value (" + dbValue + ") for type: " + cav, e );
				return dbValue;
			}
		}
	}
}
