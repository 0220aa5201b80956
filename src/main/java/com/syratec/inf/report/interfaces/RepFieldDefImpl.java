/*
 * Describes one report column and derives from it SQL fragments, JDBC type metadata and merged
 * totals. Every constructor except the copy constructor ends in the six-argument one, which flags
 * dynamic SQL and derives enableTimeInterval and the allowed actions from the declared type;
 * lookup, translation, alternative SQL, formula and pivot settings come from further constructors
 * and chainable setters. The aggregate then reshapes most answers: getType, getClassName,
 * getDataTypeName, getDataType, getAlias and getFormat consult it, and getValueFromResultSet reads
 * columns by the resulting type. Timestamps are milliseconds, which the static helpers wrap in
 * MySQL from_unixtime, convert_tz and div expressions, while doAggregation and compare merge
 * partial results.
 */
package com.syratec.inf.report.interfaces;

import com.syratec.inf.report.util.Util;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlType;

@XmlType
public class RepFieldDefImpl implements RepFieldDef, Serializable, Cloneable {
	/**
	 * Base table names for the per-field text key and translation joins; the getters below append
	 * an underscore plus lookupTableAlias, so fields with different aliases get distinct join
	 * aliases, e.g. alias a gives translation_a.
	 */
	private static final String TEXT_KEY_TABLE = "text_key";
	private static final String TRANSLATION_TABLE = "translation";
	
	/**
	 * Duration precision levels, counted as digits kept after the second; getRoundedTimeStamp(ts,
	 * precision) maps 0, 1 and 2 to rounding steps of 1000, 100 and 10 milliseconds and leaves 3
	 * unrounded.
	 */
	public static final int PRECISION_0=0;
	public static final int PRECISION_1=1;
	public static final int PRECISION_2=2;
	public static final int PRECISION_3=3;

	/**
	 * Copies the scalar settings and shares the references held by applicableTo,
	 * columnTotalFunctions, allowedActions, allowedAggregates and pivotFieldDef with the source.
	 * calculatedWidth and wrapWords are not copied, so the new instance starts with 0 and true.
	 */
	public RepFieldDefImpl(RepFieldDefImpl v) {
		this.uiBatch = v.uiBatch;
		this.applicableTo = v.applicableTo;
		this.visible = v.visible;
		this.name = v.name;
		this.alias = v.alias;
		this.dbfield = v.dbfield;
		this.dbfield2 = v.dbfield2;
		this.distinctSumField = v.distinctSumField;
		this.formula = v.formula;
		this.dynamicSQL = v.dynamicSQL;
		this.type = v.type;
		this.criteriaType = v.criteriaType;
		this.display = v.display;
		this.prefferedWidth = v.prefferedWidth;
		this.crmType = v.crmType;
		this.defaultTotalFunction = v.defaultTotalFunction;
		this.columnTotalFunctions = v.columnTotalFunctions;
		this.description = v.description;
		this.fieldMaxString = v.fieldMaxString;
		this.aggregate = v.aggregate;
		this.lookupTableAlias = v.lookupTableAlias;
		this.lookupTable = v.lookupTable;
		this.lookupValue = v.lookupValue;
		this.lookupKey = v.lookupKey;
		this.i18nType = v.i18nType;
		this.pivotGroupValue = v.pivotGroupValue;
		this.pivotFieldDef = v.pivotFieldDef;
		// Recursion copies the related percent field too, so later changes to it do not leak
		// between the two definitions; a null relation stays null.
		if (v.percentColumnRelationFieldDef != null) {
			this.percentColumnRelationFieldDef = new RepFieldDefImpl(v.percentColumnRelationFieldDef);
		}
		this.baseGroupingFieldDefName = v.baseGroupingFieldDefName;
		this.fieldGroupName = v.fieldGroupName;
		this.altDBFieldName = v.altDBFieldName;
		this.altJoinSQL = v.altJoinSQL;
		this.customFilterDescription = v.customFilterDescription;
		this.useAltSQL = v.useAltSQL;
		this.allowedActions = v.allowedActions;
		this.allowedAggregates = v.allowedAggregates;
		this.summarySum = v.summarySum;
		this.summaryMin = v.summaryMin;
		this.summaryMax = v.summaryMax;
		this.distinctCount = v.distinctCount;
		this.cntEntity = v.cntEntity;
		this.cntItem = v.cntItem;
		this.enableTimeInterval = v.enableTimeInterval;
		this.isSummaryCount = v.isSummaryCount;
		this.calculateTotals = v.calculateTotals;
		this.useAggregateSql = v.useAggregateSql;
		this.useNoAggregateSql = v.useNoAggregateSql;
		this.format = v.format;
		this.precision = v.precision;
		this.emptyTotals = v.emptyTotals;
	}

	/**
	 * dbfield must be non-null because contains is called on it. type is assigned before
	 * setEnableTimeInterval and setDefaultActions run, and setDefaultActions reads the field
	 * rather than a parameter, so moving it above the type assignment would switch on null.
	 */
	public RepFieldDefImpl(RepFieldGroup fieldCategory, String name, String dbfield,
			RepFieldType type, String display, String description) {
		this.name = name;
		this.alias = name;
		this.dbfield = dbfield;
		// Any occurrence of the {0} mask, e.g. a dbfield like sum({0}), marks the SQL as dynamic;
		// a field without the mask stays static unless setDynamic or a constructor without dbfield
		// sets the flag.
		if (dbfield.contains("{0}")) {
			dynamicSQL = true;
		}
		this.type = type;
		this.display = display;
		this.description = description;
		this.fieldMaxString = null;
		this.setEnableTimeInterval(type);
		this.setDefaultActions();
		uiBatch = fieldCategory;
	}

	/**
	 * The display text doubles as description here, so getDescription returns display until
	 * setDescription is called.
	 */
	public RepFieldDefImpl(RepFieldGroup fieldCategory, String name, String dbfield,
			RepFieldType type, String display) {
		this(fieldCategory, name, dbfield, type, display, display);
	}

	/**
	 * Without a dbfield the literal SQL NULL is stored as the column expression, and the field is
	 * marked dynamic even though that text has no {0} mask.
	 */
	public RepFieldDefImpl(RepFieldGroup fieldCategory, String name, RepFieldType type,
			String display, String description) {
		this(fieldCategory, name, "NULL", type, display, description);
		this.dynamicSQL = true;
	}

	public RepFieldDefImpl(RepFieldGroup fieldCategory, String name, RepFieldType type,
			String display) {
		this(fieldCategory, name, "NULL", type, display);
		this.dynamicSQL = true;
	}
	
	/**
	 * Same as the six-argument form, plus the name that isInGroup and getFieldGroupName use to
	 * divide fields in the UI.
	 */
	public RepFieldDefImpl(RepFieldGroup fieldCategory, String name, String fieldGroup,
			String dbfield, RepFieldType type, String display, String description) {
		this(fieldCategory, name, dbfield, type, display, description);
		this.fieldGroupName = fieldGroup;
	}

	public RepFieldDefImpl(RepFieldGroup fieldCategory, String name, String fieldGroup,
			String dbfield, RepFieldType type, String display) {
		this(fieldCategory, name, fieldGroup, dbfield, type, display, display);
	}

	/**
	 * Lookup form: the column value comes from lookupValue in lookupTable, joined on lookupKey.
	 * getJoinedKey and getDBFieldWithLookup switch to these once lookupTable is non-null, and
	 * lookupValue must then be non-null as well.
	 */
	public RepFieldDefImpl(RepFieldGroup fieldCategory, String name, String dbfield,
			RepFieldType type, String display, String lookupTable, String lookupValue,
			String lookupKey, String lookupTableAlias) {
		this(fieldCategory, name, dbfield, type, display, display);
		this.lookupTable = lookupTable;
		this.lookupValue = lookupValue;
		this.lookupKey = lookupKey;
		this.lookupTableAlias = lookupTableAlias;
	}

	public RepFieldDefImpl(RepFieldGroup fieldCategory, String name, String dbfield,
			RepFieldType type, String display, String description, String lookupTable,
			String lookupValue, String lookupKey, String lookupTableAlias) {
		this(fieldCategory, name, dbfield, type, display, description);
		this.lookupTable = lookupTable;
		this.lookupValue = lookupValue;
		this.lookupKey = lookupKey;
		this.lookupTableAlias = lookupTableAlias;
	}

	/**
	 * Adds i18nType to the lookup form; a non-null i18nType together with a non-null
	 * lookupTableAlias lets getDBFieldWithLookup wrap the value in a translation coalesce for
	 * locales other than en-US.
	 */
	public RepFieldDefImpl(RepFieldGroup fieldCategory, String name, String dbfield,
			String i18nType, RepFieldType type, String display, String lookupTable,
			String lookupValue, String lookupKey, String lookupTableAlias) {
		this(fieldCategory, name, dbfield, type, display, lookupTable, lookupValue, lookupKey, lookupTableAlias);
		this.i18nType = i18nType;
	}

	public String getTextKeyTable() {
		return TEXT_KEY_TABLE;
	}

	/**
	 * Defaults until setters change them: the ALLFIELDS UI group, and every ReportKinds value as
	 * applicable report kinds, held in a fixed-size list.
	 */
	private RepFieldGroup uiBatch = RepFieldGroup.ALLFIELDS;
	private List<ReportKinds> applicableTo = Arrays.asList(ReportKinds.values());
	private boolean visible = true;
	private String name;
	// alias for use in UI
	private String alias;
	// column name or SQL expression for simple fields (without lookup);
	// may contain the mask '{0}', which makes the field dynamic
	private String dbfield;
	// second db field, returned by getDBField(true)
	private String dbfield2;
	// expression used for distinct sums
	private String distinctSumField;
	// formula expression; a non-null value marks the field as a formula
	private String formula;
	// SQL for this field has to be generated dynamically
	private boolean dynamicSQL = false;
	/**
	 * The declared type is final; the aggregate only changes the effective type reported by
	 * getType, while getPlainType, getSize, typeIs and the constructor helpers use this value
	 * directly.
	 */
	private final RepFieldType type;
	/**
	 * Optional override returned by getCustomCriteriaType; null means the declared type is used
	 * for criteria.
	 */
	private RepFieldType criteriaType;
	// name to display in report
	private String display;

	/**
	 * Boxed so that isWordWrapAllowed can test for null. Besides real widths it may hold
	 * WRAP_NOT_ALLOWED or WRAP_ALLOWED, which getPrefferedWidth passes through unchanged when
	 * calculatedWidth is 0.
	 */
	private Integer prefferedWidth = 0;
	private int crmType = 0;

	// default total row function
	private TotalRowFunction defaultTotalFunction = TotalRowFunction.NO_FUNCTION;
	// column total row functions
	@XmlElementWrapper(name = "columnTotalFunctions")
	public List<TotalRowFunction> columnTotalFunctions = null;
	// description; getDescription falls back to display when it is not set
	private String description;
	private String fieldMaxString;

	/**
	 * Drives getType, getClassName, getDataTypeName, getDataType, getAlias, getFormat and
	 * doAggregation. null and NO_FUNCTION both count as no aggregate in hasAggregate, but
	 * doAggregation switches on it directly and so needs a non-null value.
	 */
	protected TotalRowFunction aggregate = TotalRowFunction.NO_FUNCTION;
	// info for joins
	private String lookupTableAlias;
	private String lookupTable;
	private String lookupValue;

	private String lookupKey;
	private String i18nType;
	
	/**
	 * When set, getPercentCountSQL returns the bare count or sum without the divisor.
	 */
	private Object pivotGroupValue;
	private RepFieldDef pivotFieldDef;
	/**
	 * Stored by reference through the setter, but deep-copied by the copy constructor.
	 */
	private RepFieldDefImpl percentColumnRelationFieldDef;

	//base grouping field for percentages "of group"
	private String baseGroupingFieldDefName;

	// name to divide fields visually in UI
	private String fieldGroupName;

	// alternative db field, used instead of dbfield when useAltSQL is set
	private String altDBFieldName;
	// alternative expression to join this field to another field
	private String altJoinSQL;

	// custom filter hint; the type's hint is used when not set
	private String customFilterDescription;

	// will be used alternate field and join instead of dbfield
	private boolean useAltSQL;
	/**
	 * Replaced by setDefaultActions for numeric, temporal and recording types. The setter and
	 * getter copy through EnumSet.copyOf, so a set passed in or handed out is not the stored one.
	 */
	private Set<FieldAction> allowedActions = FieldAction.ALL;
	/**
	 * null means getAvailableAggregates picks a preset array from the effective type; any non-null
	 * array, even an empty one, overrides that choice.
	 */
	private TotalRowFunction[] allowedAggregates = null;

	/**
	 * Summary values set together by initSummary; they stay null, and the counts stay 0, until it
	 * is called.
	 */
	private Double summarySum;
	private Double summaryMin;
	private Double summaryMax;
	private int distinctCount;
	private int cntEntity = 0;
	private int cntItem = 0;

	private boolean enableTimeInterval;
	private boolean isSummaryCount = false;
	// whether totals are calculated for this field
	private boolean calculateTotals = true;
	/*
	 * if true this particular field uses aggregate sql (SUM, MAX, MIN, AVG, COUNT)
	 */
	private boolean useAggregateSql = false;
	/*
	 * if true - sql will be generated without aggregate function for this particular field
	 */
	private boolean useNoAggregateSql = false;

	// precision of Duration: 0 (1s), 1 (0.1s), 2 (0.01s), 3 (1ms)
	private int precision = PRECISION_0;

	private String format = null;
    
	// "Total" values for field are empty
	private boolean emptyTotals = false;

	/**
	 * Only DURATION enables time intervals; every other type, including DATETIME and TIME,
	 * disables them.
	 */
	void setEnableTimeInterval(RepFieldType type) {
		switch (type) {
		case DURATION:
			this.enableTimeInterval = true;
			break;
		default:
			this.enableTimeInterval = false;
			break;
		}
	}
	
	public boolean isEnableTimeInterval() {
		return enableTimeInterval;
	}

	public void setSummaryCount(boolean value) {
		this.isSummaryCount = value;
	}
	
	public boolean isSummaryCount() {
		return this.isSummaryCount;
	}

	/**
	 * The listed types are limited to SEL_ORDER_CONDITION. Types that fall to the default branch,
	 * such as FLAG and STRING, keep the FieldAction.ALL set assigned at field initialisation.
	 */
	void setDefaultActions() {
		switch (type) {
		case DURATION:
		case INTEGER:
		case DOUBLE:
		case RECORD_COUNTER:
		case DATETIME:
		case DATETIME_MS:
		case TIME:
		case PERCENT:
		case PERCENT_OF_GROUP:
		case RECORDING:
		case TRANSCRIPT:		
			this.setAllowedActions(FieldAction.SEL_ORDER_CONDITION);
			break;
		default:
			break;
		}
	}

	@Override
	public String toString() {
		return "{" + name + " (" + dbfield + " " + type + ") " + display + " (" + description + ") }";
	}

	/**
	 * Object.clone copies fields shallowly, so unlike the copy constructor the clone shares
	 * percentColumnRelationFieldDef and every collection, and keeps calculatedWidth and wrapWords.
	 * The class implements Cloneable, so the catch branch cannot be reached.
	 */
	@Override
	public Object clone() {
		try {
			return super.clone();
		} catch (final CloneNotSupportedException e) {
			throw new Error("Pigs flying!");
		}
	}

	/* (non-Javadoc)
     * @see com.syratec.inf.report.interfaces.RepFieldDef#getPivotGroupValue()
     */
	@Override
    public Object getPivotGroupValue() {
		return pivotGroupValue;
	}
	
	public void setPivotGroupValue(Object pivotGroupValue) {
		this.pivotGroupValue = pivotGroupValue;
	}
	
	
	/* (non-Javadoc)
     * @see com.syratec.inf.report.interfaces.RepFieldDef#getPivotFieldDef()
     */
	@Override
    public RepFieldDef getPivotFieldDef() {
		return pivotFieldDef;
	}

	public void setPivotFieldDef(RepFieldDef pivotFieldDef) {
		this.pivotFieldDef = pivotFieldDef;
	}

	/**
	 * Stores the given instance itself; only the copy constructor makes an independent copy.
	 */
	public void setPercentColumnRelationFieldDef(RepFieldDefImpl percentColumnRelationFieldDef) {
		this.percentColumnRelationFieldDef = percentColumnRelationFieldDef;
	}
	
	public RepFieldDefImpl getPercentColumnRelationFieldDef() {
		return percentColumnRelationFieldDef;
	}

	/**
	 * @return the baseGroupingFieldDefName
	 */
	public String getBaseGroupingFieldName() {
		return baseGroupingFieldDefName;
	}

	/**
	 * @param baseGroupingField the baseGroupingField to set
	 */
	public RepFieldDefImpl setBaseGroupingFieldName(String baseGroupingField) {
		this.baseGroupingFieldDefName = baseGroupingField;
		return this;
	}
	
	// all aggregates
	public static final TotalRowFunction[] aggregatesAll = new TotalRowFunction[] {
		TotalRowFunction.MAX,
		TotalRowFunction.MIN,
		TotalRowFunction.AVG,
		TotalRowFunction.SUM,
		TotalRowFunction.COUNT,
		TotalRowFunction.DISTINCT_COUNT,
		TotalRowFunction.PERCENT_COUNT,
		TotalRowFunction.PERCENT_GROUP,
		TotalRowFunction.PERCENT_REPORT,
		TotalRowFunction.PERCENT_COLUMNS_RELATION
	};

	/**
	 * Returned for DURATION fields; it equals aggregatesAll without PERCENT_COUNT.
	 * getAvailableAggregates hands out these preset arrays without copying, so callers must treat
	 * them as read-only.
	 */
	public static final TotalRowFunction[] aggregatesAllButPercentCount = new TotalRowFunction[] {
		TotalRowFunction.MAX,
		TotalRowFunction.MIN,
		TotalRowFunction.AVG,
		TotalRowFunction.SUM,
		TotalRowFunction.COUNT,
		TotalRowFunction.DISTINCT_COUNT,
		TotalRowFunction.PERCENT_GROUP,
		TotalRowFunction.PERCENT_REPORT,
		TotalRowFunction.PERCENT_COLUMNS_RELATION
	};

	// aggregates for percent fields (no percent aggregates)
	public static final TotalRowFunction[] aggregatesForPercent = new TotalRowFunction[] {
		TotalRowFunction.MAX,
		TotalRowFunction.MIN,
		TotalRowFunction.AVG,
		TotalRowFunction.SUM,
		TotalRowFunction.COUNT,
		TotalRowFunction.DISTINCT_COUNT
	};

	// aggregates without arithmetics (counts only)
	public static final TotalRowFunction[] aggregatesNoArithmetics = new TotalRowFunction[] {
		TotalRowFunction.COUNT,
		TotalRowFunction.DISTINCT_COUNT
	};

	// aggregates without counts
	public static final TotalRowFunction[] aggregatesNoCounts = new TotalRowFunction[] {
		TotalRowFunction.MAX,
		TotalRowFunction.MIN,
		TotalRowFunction.AVG,
		TotalRowFunction.SUM,
		TotalRowFunction.PERCENT_GROUP,
		TotalRowFunction.PERCENT_REPORT,
		TotalRowFunction.PERCENT_COLUMNS_RELATION
	};

	// aggregates for object (campaign, agent agent_group) fields
	public static final TotalRowFunction[] aggregatesObjects = new TotalRowFunction[] {
			TotalRowFunction.COUNT,
			TotalRowFunction.DISTINCT_COUNT,
			TotalRowFunction.PERCENT_COUNT
	};

	// aggregates for record counter fields
	public static final TotalRowFunction[] aggregatesRecordCounter = new TotalRowFunction[] {
		TotalRowFunction.COUNT,
		TotalRowFunction.PERCENT_GROUP,
		TotalRowFunction.PERCENT_REPORT,
		TotalRowFunction.PERCENT_COUNT,
		TotalRowFunction.PERCENT_COLUMNS_RELATION
	};

	// aggregates for flag(0,1) fields
	public static final TotalRowFunction[] aggregatesFlag = new TotalRowFunction[] {
			TotalRowFunction.COUNT,
			TotalRowFunction.PERCENT_COUNT,
			TotalRowFunction.PERCENT_GROUP,
			TotalRowFunction.PERCENT_REPORT
	};

	/* no aggregates (worksheet fields) */
	public static final TotalRowFunction[] aggregatesNo = new TotalRowFunction[0];

	/**
	 * Half a second in milliseconds, added before integer division so that getRoundedTimeStamp
	 * rounds to the nearest second: 1499 gives ((1999 div 1000)*1000) = 1000, while 1500 gives
	 * 2000.
	 */
	public static final String ROUNDING_CORRECTION = "500";
	/**
	 * Sentinel values for prefferedWidth; isWordWrapAllowed returns false for -1 and true for -2
	 * before consulting the type.
	 */
	public static final int WRAP_NOT_ALLOWED = -1;
	public static final int WRAP_ALLOWED = -2;
	
	/**
	 * getAvailableAggregates consults this before isNumberType, so a type accepted here gets
	 * aggregatesObjects whatever the later checks would say.
	 */
	public static boolean isObjectType(RepFieldType t) {
		return Util.in(t, new RepFieldType[]{
				RepFieldType.CAMPAIGN,
				RepFieldType.AGENT,
				RepFieldType.AGENT_GROUP,
				RepFieldType.USER,
				RepFieldType.SKILL,
				RepFieldType.REASON,
				RepFieldType.BREAK_REASON,
				RepFieldType.LOGOUT_REASON
			});
	}

	public static boolean isNumberType(RepFieldType t) {
		return Util.in(t, new RepFieldType[]{
				RepFieldType.INTEGER,
				RepFieldType.DOUBLE
		});
	}

	// get array allowed aggregates
	/* (non-Javadoc)
     * @see com.syratec.inf.report.interfaces.RepFieldDef#getAvailableAggregates()
     */
	@Override
    public TotalRowFunction[] getAvailableAggregates() {
		// Precedence: an explicit allowedAggregates array, returned as a copy so callers cannot
		// alter it; then the object and number checks; then the switch. Every check uses the
		// effective type from getType, so setting COUNT on a DURATION field makes the choice for
		// INTEGER instead.
		if (allowedAggregates != null) {
			return Arrays.copyOf(allowedAggregates, allowedAggregates.length);
		} else if (isObjectType(getType())) {
			return aggregatesObjects;
		} else if (isNumberType(getType())) {
			return aggregatesAll;
		} else {
			switch (getType()) {
				case DURATION:
					return aggregatesAllButPercentCount;
				case RECORD_COUNTER:
					return aggregatesRecordCounter;
				case PERCENT:
					return aggregatesForPercent;
				case FLAG:
					return aggregatesFlag;
				case WORKSHEET:
					return aggregatesNo;
				default:
					return aggregatesNoArithmetics;
			}
		}
	}
	
	/**
	 * Keeps the varargs array itself. Calling it with no arguments stores an empty array, which
	 * makes getAvailableAggregates offer nothing instead of falling back to the type presets; a
	 * single entry also disables display renaming.
	 */
	public RepFieldDefImpl setAllowedAggregates(TotalRowFunction... allowedAggregates) {
		this.allowedAggregates = allowedAggregates;
		return this;
	}

	public boolean hasAggregate() {
		return aggregate != null && aggregate != TotalRowFunction.NO_FUNCTION;
	}

	/**
	 * True if any given function equals the current aggregate or appears in columnTotalFunctions.
	 * An empty argument list returns false, and each argument must be non-null because equals is
	 * called on it.
	 */
	public boolean hasAggregatesOrSummary(TotalRowFunction... functions) {
		for (TotalRowFunction fn : functions) {
			if (this.aggregate != null && fn.equals(aggregate)) {
				return true;
			} else if (columnTotalFunctions != null) {
				for (TotalRowFunction total : columnTotalFunctions) {
					if (fn.equals(total)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * @return the precision
	 */
	@Override
	public int getPrecision() {
		return precision;
	}

	/**
	 * @param precision the precision to set
	 */
	@Override
	public RepFieldDefImpl setPrecision(int precision) {
		// No range check: values other than 0 to 3 round like PRECISION_0 in getRoundedTimeStamp,
		// yet needToRoundDuration reports true only for exactly 0.
		this.precision = precision;
		return this;
	}

	@Override
	public int getSize() {
		// Uses the declared type and ignores any aggregate, so a counted or averaged DURATION
		// field still reports 12. Types without a case, such as PERCENT_OF_GROUP, return 0.
		switch (type) {
		// data type length
		case DURATION:
			return 12;
		case INTEGER:
		case RECORD_COUNTER:
		case FLAG:
			return 9;
		case DOUBLE:
		case PERCENT:
			return 15;
		case DATETIME:
		case DATETIME_MS:
			return 12;
		case TIME:
			return 16;
		case RECORDING:
		case TRANSCRIPT:
			return 255;
		case WORKSHEET:
			return 255;

		case CAMPAIGN_TYPE:
		case CAMPAIGN:
			return 255;
		case LONG:
			return 19; //bigint
		case MEDIA_AVAILABILITY:
		case STRING:
		case PHONE_NUMBER_COUNTRY:
		case PHONE_NUMBER_STATE:
		case PHONE_NUMBER:
		case PHONE_PREFIX:
		case DNIS:
			return 255;
		case CRM_ID:
			return 19; //bigint
			
		
		case DAY_OF_WEEK:
			return 2;
		case DATE_HOUR:
			return 12;
		case DATE_HALF_HOUR:
		case DATE_QUARTER_HOUR:
			return 5;
		case HOUR:
			return 5;
		case DAY_OF_MONTH:
		case HOUR_OF_DAY:
		case YEAR:
			return 4;
		case DATE:
			return 16;
		case WEEK:
			return 16;
		case MONTH_OF_YEAR:
			return 2;
		case TIME_INTERVAL:
			return 19; //bigint
		
		case AGENT:
		case AGENT_GROUP:
		case USER:	
			return 255;
		
		case REASON:
		case BREAK_REASON:
		case LOGOUT_REASON:
		case SKILL:
		case IVR_MODULE_TYPE:
		case IVR_SCRIPT:			
			return 255;
		case EMAIL:
			return 255;
		case DISPOSITION:
		case TEXT_DISPOSITION:
			return 255;
		case LIST:
			return 255;
		case CDR_CALL_TYPE:
		case PARTICIPANT_TYPE:
		case CARRIER:
			return 14;
		case CALLTYPE_7X:
		case CALLTYPE:
		case MEDIATYPE:
		case IVRMEDIATYPE:
		case SEGMENT_TYPE:
			return 10;
		case AUDIT_EVENT_TYPE_7X:
		case AUDIT_EVENT_TYPE:
		case MULTI_CHANNEL_AUDIT_EVENT_TYPE:
			return 12;
		case NOTICE:
			return 255;
		case DOMAIN:
			return 255;
		case ROLE:
			return 255;
		case DOMAIN_HOST:
			return 255;
		case INTERACTION_TYPE:
		case WORK_ITEM_STATUS:
		case OUTREACH_IND:
		case MEDIA_SUBTYPE:
		case MEDIA_SOURCE:
		case MEDIA_VENDOR:
		case RECORDING_STATUS:
			return 45;			
		default:
			return 0;
		}
	}

	@Override
	public String getClassName() {
		// The aggregate is checked before the type: COUNT and DISTINCT_COUNT yield Integer, and
		// AVG yields Double for every type but DURATION, whose average breaks out and stays a
		// Long. Types without a case, such as PERCENT_OF_REPORT, return null.
		if (aggregate != null) {
			switch (aggregate) {
			case COUNT:
			case DISTINCT_COUNT:
				return "java.lang.Integer";
			case AVG:				
				if (type != RepFieldType.DURATION) {
					return "java.lang.Double";
				}
				break;
			default:
				break;
			}
		}
		switch (type) {

		case DURATION:
			return "java.lang.Long";
		case INTEGER:
		case RECORD_COUNTER:
		case FLAG:
			return "java.lang.Integer";
		case DOUBLE:
		case PERCENT:
		case PERCENT_OF_GROUP:
			return "java.lang.Double";

		case DATETIME:
		case DATETIME_MS:
			return "java.sql.Timestamp";

		case TIME:
			return "java.sql.Time";

		case RECORDING:
		case TRANSCRIPT:
		case WORKSHEET:
		case CAMPAIGN_TYPE:				
		case AGENT:
		case AGENT_GROUP:	
		case USER:
		case REASON:
		case BREAK_REASON:
		case LOGOUT_REASON:
		case SKILL:
		case IVR_MODULE_TYPE:
		case IVR_SCRIPT:			
		case EMAIL:
		case CAMPAIGN:
		case DISPOSITION:
		case TEXT_DISPOSITION:
		case LIST:
		case CDR_CALL_TYPE:
		case PARTICIPANT_TYPE:
		case CARRIER:
		case CALLTYPE_7X:
		case CALLTYPE:
		case MEDIATYPE:
		case IVRMEDIATYPE:
		case SEGMENT_TYPE:
		case AUDIT_EVENT_TYPE_7X:
		case AUDIT_EVENT_TYPE:
		case MULTI_CHANNEL_AUDIT_EVENT_TYPE:
		case NOTICE:
		case DOMAIN:
		case ROLE:
		case DOMAIN_HOST:
		case INTERACTION_TYPE:
		case WORK_ITEM_STATUS:
		case OUTREACH_IND:
		case MEDIA_SUBTYPE:
		case MEDIA_SOURCE:
		case MEDIA_VENDOR:
		case RECORDING_STATUS:
			return "java.lang.String";
		case LONG:
			return "java.lang.Long";
		case MEDIA_AVAILABILITY:
		case STRING:
		case PHONE_NUMBER_COUNTRY:
		case PHONE_NUMBER_STATE:
			return "java.lang.String";
		case PHONE_NUMBER:
		case PHONE_PREFIX:
		case DNIS:
			return "java.lang.String";

		case CRM_ID:
			return "java.lang.Long";			
		case DAY_OF_WEEK:
			return "java.lang.Integer";
		case DATE_HOUR:
			return "java.sql.Timestamp";
		case DATE_HALF_HOUR:
		case DATE_QUARTER_HOUR:
		case HOUR:
			return "java.lang.String";
		case DAY_OF_MONTH:
		case HOUR_OF_DAY:
		case YEAR:
			return "java.lang.Integer";
		case DATE:
			return "java.sql.Date";
		case WEEK:
			return "java.sql.Date";
		case MONTH_OF_YEAR:
			return "java.lang.Integer";
		case TIME_INTERVAL:
			return "java.lang.Long";
		default:
			return null;
		}
	}

	@Override
	public String getDataTypeName() {
		// Only the two count aggregates override the type here; AVG keeps the type's name, so an
		// averaged INTEGER field still reports INTEGER. DURATION, TIME, DATE and WEEK all report
		// DATETIME, and types without a case return null.
		if (this.aggregate != null) {
			switch (aggregate) {
			case COUNT:
			case DISTINCT_COUNT:
				return "INTEGER";
			default:
				break;
			}
		}
		switch (type) {

		case DURATION:
			return "DATETIME";
		case INTEGER:
		case RECORD_COUNTER:
		case FLAG:
			return "INTEGER";
		case DOUBLE:
		case PERCENT:
		case PERCENT_OF_GROUP:
			return "DOUBLE";

		case DATETIME:
		case DATETIME_MS:
			return "DATETIME";

		case TIME:
			return "DATETIME";
		case RECORDING: 
		case TRANSCRIPT:
		case WORKSHEET:
		case CAMPAIGN_TYPE:		
		case AGENT:
		case AGENT_GROUP:	
		case USER:
		case REASON:
		case BREAK_REASON:
		case LOGOUT_REASON:
		case SKILL:
		case IVR_MODULE_TYPE:
		case IVR_SCRIPT:
		case EMAIL:
		case CAMPAIGN:
		case DISPOSITION:
		case TEXT_DISPOSITION:
		case LIST:
		case CDR_CALL_TYPE:
		case PARTICIPANT_TYPE:
		case CARRIER:
		case CALLTYPE_7X:
		case CALLTYPE:
		case MEDIATYPE:
		case IVRMEDIATYPE:
		case SEGMENT_TYPE:
		case AUDIT_EVENT_TYPE_7X:
		case AUDIT_EVENT_TYPE:
		case MULTI_CHANNEL_AUDIT_EVENT_TYPE:
		case NOTICE:
		case DOMAIN:
		case ROLE:
		case DOMAIN_HOST:
		case INTERACTION_TYPE:
		case WORK_ITEM_STATUS:
		case OUTREACH_IND:
		case MEDIA_SUBTYPE:
		case MEDIA_SOURCE:
		case MEDIA_VENDOR:
		case RECORDING_STATUS:
			return "VARCHAR";
		case LONG:
			return "BIGINT";
		case MEDIA_AVAILABILITY:
		case STRING: 
		case PHONE_NUMBER_COUNTRY:
		case PHONE_NUMBER_STATE:
			return "VARCHAR";
		case PHONE_NUMBER:
		case PHONE_PREFIX:
		case DNIS:
			return "VARCHAR";

		case CRM_ID:
			return "LONG";
		case DAY_OF_WEEK:
			return "INTEGER";
		case DATE_HOUR:
			return "DATETIME";
		case DATE_HALF_HOUR:
		case DATE_QUARTER_HOUR:
		case HOUR:
			return "VARCHAR";
		case DAY_OF_MONTH:
		case HOUR_OF_DAY:
		case YEAR:
			return "INTEGER";
		case DATE:
			return "DATETIME";
		case WEEK:
			return "DATETIME";
		case MONTH_OF_YEAR:
			return "INTEGER";
		case TIME_INTERVAL:
			return "BIGINT";
		default:
			return null;
		}
	}

	@Override
	public int getDataType() {
		// Codes from java.sql.Types, again overridden only by the count aggregates. DURATION maps
		// to Types.TIME while DATETIME, TIME and DATE map to Types.DATE, and types without a case
		// return Types.NULL.
		if (this.aggregate != null) {
			switch (aggregate) {
			case COUNT:
			case DISTINCT_COUNT:
				return Types.INTEGER;
			default:
				break;
			}
		}
		switch (type) {

		case DURATION:
			return Types.TIME;
		case INTEGER:
		case RECORD_COUNTER:
		case FLAG:
			return Types.INTEGER;
		case DOUBLE:
		case PERCENT:
		case PERCENT_OF_GROUP:
			return Types.DOUBLE;

		case DATETIME:
		case DATETIME_MS:
			return Types.DATE;

		case TIME:
			return Types.DATE;
		case RECORDING:
		case TRANSCRIPT:
		case WORKSHEET:
		case CAMPAIGN_TYPE:
		case DATE_HALF_HOUR:
		case DATE_QUARTER_HOUR:
		case HOUR:
		case AGENT:
		case AGENT_GROUP:	
		case USER:		
		case REASON:
		case BREAK_REASON:
		case LOGOUT_REASON:
		case SKILL:
		case IVR_MODULE_TYPE:
		case IVR_SCRIPT:	
		case EMAIL:
		case CAMPAIGN:
		case DISPOSITION:
		case TEXT_DISPOSITION:
		case LIST:
		case CDR_CALL_TYPE:
		case PARTICIPANT_TYPE:
		case CARRIER:
		case CALLTYPE_7X:
		case CALLTYPE:
		case MEDIATYPE:
		case IVRMEDIATYPE:
		case SEGMENT_TYPE:
		case AUDIT_EVENT_TYPE_7X:
		case AUDIT_EVENT_TYPE:
		case MULTI_CHANNEL_AUDIT_EVENT_TYPE:
		case NOTICE:
		case DOMAIN:
		case ROLE:
		case DOMAIN_HOST:
		case INTERACTION_TYPE:
		case WORK_ITEM_STATUS:
		case OUTREACH_IND:
		case MEDIA_SUBTYPE:
		case MEDIA_SOURCE:
		case MEDIA_VENDOR:
		case RECORDING_STATUS:
			return Types.VARCHAR;
			
		case LONG:
			return Types.BIGINT;
			
		case MEDIA_AVAILABILITY:
		case STRING:
		case PHONE_NUMBER_COUNTRY :
		case PHONE_NUMBER_STATE :

			return Types.VARCHAR;
		case PHONE_NUMBER:
		case PHONE_PREFIX:
		case DNIS:
			return Types.VARCHAR;

		case CRM_ID:
			return Types.BIGINT;
		case DAY_OF_WEEK:
			return Types.INTEGER;
		case DATE_HOUR:
			return Types.DATE;
		case DAY_OF_MONTH:
		case HOUR_OF_DAY:
		case YEAR:
			return Types.INTEGER;
		case DATE:
			return Types.DATE;
		case WEEK:
			return Types.DATE;
		case MONTH_OF_YEAR:
			return Types.INTEGER;
		case TIME_INTERVAL:
			return Types.BIGINT;
		default:
			return Types.NULL;
		}
	}

    public String getLookupKey() {
		return lookupKey;
	}

    public String getLookupTable() {
		return lookupTable;
	}
	
    public String getPlainLookupTableAlias() {
		return lookupTableAlias;
	}

	/**
	 * Falls back to the table name, so SQL can qualify columns as table.column when no alias is
	 * configured; getPlainLookupTableAlias returns the raw value, possibly null.
	 */
	public String getLookupTableAlias() {
		return (lookupTableAlias != null) ? lookupTableAlias : lookupTable;
	}

	/**
	 * Built from the raw alias, not the fallback; a null alias would be concatenated as the text
	 * null, e.g. text_key_null. getDBFieldWithLookup uses the translation alias only when
	 * lookupTableAlias is non-null.
	 */
	public String getLookupTextKeyTableAlias() {
		return TEXT_KEY_TABLE + "_" + lookupTableAlias;
	}
	
	public String getLookupTranslationTableAlias() {
		return TRANSLATION_TABLE + "_" + lookupTableAlias;
	}

	/**
	 * With lookupTable agents and alias a this yields agents a; with no alias it is just agents,
	 * matching the getLookupTableAlias fallback.
	 */
	public String getLookupTableSQL() {
		return lookupTable + ((lookupTableAlias == null) ? "" : (" " + lookupTableAlias));
	}

	/**
	 * Alias a yields text_key text_key_a; the translation variant below yields translation
	 * translation_a.
	 */
	public String getLookupTextKeyTableSQL() {
		return TEXT_KEY_TABLE + " " + getLookupTextKeyTableAlias();
	}
	
	public String getLookupTranslationTableSQL() {
		return TRANSLATION_TABLE + " " + getLookupTranslationTableAlias();
	}

	/**
	 * Removes join table.
	 */
	public void removeLookupTable() {
		// Afterwards getJoinedKey and getDBFieldWithLookup fall back to the db field, and no
		// translation is added because the alias is null; lookupKey, lookupValue and i18nType are
		// left in place.
		lookupTable = null;
		lookupTableAlias = null;
	}

	/**
	 * @return the altDBFieldName
	 */
	public String getAltDBFieldName() {
		return altDBFieldName;
	}

	/**
	 * @param altDBFieldName
	 *            the altDBFieldName to set
	 */
	public void setAltDBFieldName(String altDBFieldName) {
		this.altDBFieldName = altDBFieldName;
	}

	/**
	 * @return the altJoinSQL
	 */
	public String getAltJoinSQL() {
		return altJoinSQL;
	}

	/**
	 * @param altJoinSQL
	 *            the altJoinSQL to set
	 */
	public void setAltJoinSQL(String altJoinSQL) {
		this.altJoinSQL = altJoinSQL;
	}

	/**
	 * @return the lookupValue
	 */
	public String getLookupValue() {
		return lookupValue;
	}

	/**
	 * @return the i18nType
	 */
	public String getI18nType() {
		return i18nType;
	}

	private static String from_unixTime(String tsField) {
		// Integer division by 1000 turns milliseconds into whole seconds and drops the fraction:
		// 1500 becomes 1.
		return "from_unixtime((" + tsField + ") div 1000)";
	}

	private static String fromUnixTimeMs(String tsField) {
		// cast to CHAR so that the milliseconds are kept as a raw string to be parsed later
		return "cast(from_unixtime(" + tsField + "/1000, '%Y-%m-%d %H:%i:%s.%f') as CHAR(23))";
	}
	
	/**
	 * Adds {@link #ROUNDING_CORRECTION} to timestamp in milliseconds and makes value rounded to seconds
	 * @param tsField: timestamp in milliseconds
	 * @return rounded value in milliseconds suitable for from_unixTime function
	 */
	public static String getRoundedTimeStamp(String tsField) {
		// Example: 1234567 becomes (((1234567+500) div 1000)*1000) in SQL, which evaluates to
		// 1235000.
		return "((("
				+ tsField
				+ "+" + ROUNDING_CORRECTION + ") div 1000)*1000)";
	}
	
	public static String getRoundedTimeStamp(String tsField, int precision) {
		// Precision 3 returns the expression unchanged. Otherwise the step defaults to 1000 ms;
		// precision 1 gives ((( ts + 50 ) div 100 )*100), turning 1234567 into 1234600, and
		// precision 2 uses 5 and 10. Any other value keeps the 1000 step.
		if (precision==PRECISION_3) {
			return tsField;
		}
		Integer roundValue = 1000;
		Integer roundHalf = 500;
		switch (precision) {
			case PRECISION_1 : roundValue = 100; roundHalf=50; break;
			case PRECISION_2 : roundValue = 10; roundHalf=5; 
		}
		return String.format("((( %s + %d ) div %d )*%d)", tsField, roundHalf, roundValue, roundValue);
	}	
	
	private static String convert_tz(String ts, String tz) {
		// The source zone is fixed to UTC, so the input must already be a UTC datetime; the target
		// is the TimeZone ID.
		return "convert_tz(" + ts + ", 'UTC', '" + tz + "')";
	}

	/**
	 * Default duration hook, rounding to whole seconds; subclasses may supply another expression.
	 */
	protected String durationFieldOverride(String sqlDuration) {
		return getRoundedTimeStamp(sqlDuration);
	}

	/**
	 * Return percent count total sql expression
	 * @param dbf The applicable db field
	 * @return the SQL expression
	 */
	public String getPercentCountSQL(String dbf) {
		// With dbf x the result is sum(x) / count(x); a formula field drops the sum, giving (x) /
		// count(x). The type check below turns both into count(x) / count(*). In pivot tables the
		// divisor is omitted, leaving e.g. sum(x) with a trailing space.
		String fn = this.isFormula() ? "" : "sum";
		String divisor = "count("+dbf+")";
		// worksheet, skill and integer fields are counted instead of summed
		if (Util.in(type, new RepFieldType[] {
			RepFieldType.WORKSHEET,
			RepFieldType.SKILL,
			RepFieldType.INTEGER}
		)) {
			fn = "count";
			divisor = "count(*)";
		}
		if (pivotGroupValue != null) {
			//in pivot tables countPercent should be equal to just count
			return fn+"("+dbf+") ";
		}
		return fn+"("+dbf+") / "+divisor;
	}
	
	/* (non-Javadoc)
     * @see com.syratec.inf.report.interfaces.RepFieldDef#getDescription()
     */
	@Override
    public String getDescription() {
		return (description == null) ? display : description;
	}
	
	/**
	 * Passing null restores the fallback to display in getDescription.
	 */
	public RepFieldDefImpl setDescription(String descr) {
		description = descr;
		return this;
	}
	
	public String getFieldMaxString() {
		return fieldMaxString;
	}
	
	public void setFieldMaxString(String value) {
		fieldMaxString=value;
	}
	
	/* (non-Javadoc)
     * @see com.syratec.inf.report.interfaces.RepFieldDef#getDisplay()
     */
	@Override
    public String getDisplay() {
		return display;
	}
	
	/**
	 * While description is null, this also changes what getDescription returns.
	 */
	public void setDisplay(String display) {
		this.display = display;
	}
	
	public boolean isDisplayRenamingForAggregatesEnabled() {
		// Renaming is allowed unless exactly one aggregate is pinned; null, or an array of any
		// other length including an empty one, allows it.
		return allowedAggregates == null || allowedAggregates.length != 1;
	}
	
	/* (non-Javadoc)
     * @see com.syratec.inf.report.interfaces.RepFieldDef#getName()
     */
	@Override
    public String getName() {
		return name;
	}
	
	public RepFieldDefImpl setAlias(String alias) {
		// setName later resets the alias to the name, so setAlias has to be called after it.
		this.alias = alias;
		return this;
	}
	
	/* (non-Javadoc)
     * @see com.syratec.inf.report.interfaces.RepFieldDef#getAlias()
     */
	@Override
    public String getAlias() {
		// Aggregated fields get the aggregate's prefix in front of the alias, so one base field
		// can appear several times with different aggregates under distinct aliases; equals and
		// hashCode use this value too.
		if (aggregate != null && aggregate != TotalRowFunction.NO_FUNCTION) {
			return aggregate.getPrefix() + alias;
		} else {
			return alias;
		}
	}
	
	public String getAliasWithoutAggPrefix() {
		return alias;
	}
	
    public String getDBField() {
		return getDBField(false);
	}
	
	public String getDBField(Boolean secondDbField) {
		// A true flag wins over useAltSQL and returns dbfield2, which stays null unless
		// setDbField2 was called; null counts as false. With useAltSQL set, altDBFieldName is
		// returned even when it is null.
		if (secondDbField != null && secondDbField.booleanValue()) {
			return dbfield2;
		}
		if (useAltSQL) {
			return altDBFieldName;
		}
		return dbfield;
	}

	public void setDBField(String value) {
		// dynamicSQL is not re-evaluated here, so putting a {0} mask in the new value leaves the
		// flag unchanged; setDynamic sets it.
		dbfield = value;
	}
	
	public String getDistinctSumField() {
		return distinctSumField;
	}
	
	public RepFieldDefImpl setDistinctSumField(String distinctSumExpr) {
		distinctSumField = distinctSumExpr;
		return this;
	}
	
    public String getJoinedKey() {
		// Without a lookup the key is the column expression itself; with lookup table agents,
		// alias a and key id it is a.id.
		if (lookupTable == null) {
			return getDBField();
		} else {
			return getLookupTableAlias() + "." + lookupKey;
		}
	}

    public boolean typeIs(final RepFieldType type) {
		// Compares the declared type, so a COUNT-aggregated DURATION field still matches DURATION
		// here although getType reports INTEGER.
		return this.type == type;
	}
	
	/* (non-Javadoc)
     * @see com.syratec.inf.report.interfaces.RepFieldDef#getCustomCriteriaType()
     */
	@Override
    public RepFieldType getCustomCriteriaType() {
		// Falls back to the declared type, not the aggregate-adjusted one from getType.
		if (criteriaType != null) {
			return criteriaType;
		}
		return type;
	}
	
	public RepFieldDefImpl setCustomCriteriaType(RepFieldType type) {
		this.criteriaType = type;
		return this;
	}

	@Override
	public RepFieldType getType() {
		// COUNT, DISTINCT_COUNT and DISTINCT_SUM_COUNT give INTEGER; averages give DOUBLE, except
		// that PERCENT stays PERCENT and DURATION breaks out to stay DURATION; percent aggregates
		// map to their percent types. SUM, MIN, MAX and null keep the declared type, e.g. a summed
		// DURATION is still DURATION.
		if (aggregate != null) {
			switch (aggregate) {
			case COUNT:
			case DISTINCT_COUNT:
			case DISTINCT_SUM_COUNT:
				return RepFieldType.INTEGER;
			case AVG:
			case DISTINCT_SUM_AVG:
				if (type == RepFieldType.PERCENT) {
					return type;
				}
				if (type != RepFieldType.DURATION) {
					return RepFieldType.DOUBLE;
				}
				break;
			case PERCENT_GROUP:
				return RepFieldType.PERCENT_OF_GROUP;
			case PERCENT_COUNT:
			case PERCENT_COLUMNS_RELATION:
				return RepFieldType.PERCENT;
			case PERCENT_REPORT:
				return RepFieldType.PERCENT_OF_REPORT;
			default:
				break;
			}
		}
		return type;
	}
	
	/* (non-Javadoc)
     * @see com.syratec.inf.report.interfaces.RepFieldDef#getPlainType()
     */
	@Override
    public RepFieldType getPlainType() {
		return type;
	}
	
	/* (non-Javadoc)
     * @see com.syratec.inf.report.interfaces.RepFieldDef#getAggregate()
     */
	@Override
    public TotalRowFunction getAggregate() {
		return aggregate;
	}
	
	public RepFieldDefImpl setAggregate(TotalRowFunction fn) {
		// Changing the aggregate changes getAlias, and with it equals and hashCode, so this must
		// not be called while the instance is a key in a hash-based collection.
		this.aggregate = fn;
		return this;
	}

	/**
	 * This method compares two, not necessarily Comparable, objects.
	 * 
	 * @param v1
	 *            is the first of the objects to compare.
	 * @param v2
	 *            is the second of the objects to compare.
	 * @return A number less than zero if v1 is less than v2; a number greater than zero if v1 is
	 *         greater than v2; and zero if v1 is equal to v2.
	 */
	public int compare(Object v1, Object v2) {
		// Nulls sort after non-null values. The date branches cast v2 to the kind of v1, so both
		// must match. Numbers compare as doubles only when v1 is a Double; otherwise both are cut
		// to long, so Integer 2 against Double 2.5 compares equal. Anything else compares by
		// collation order of toString.
		if (v1 == null && v2 == null) {
			return 0;
		} else if (v1 != null && v2 == null) {
			return -1;
		} else if (v1 == null && v2 != null) {
			return 1;
		} else if (v1 instanceof java.util.Date) {
			return ((java.util.Date) v1).compareTo((java.util.Date) v2);
		} else if (v1 instanceof java.sql.Time) {
			return ((java.sql.Time) v1).compareTo((java.sql.Time) v2);
		} else if (v1 instanceof java.sql.Date) {
			return ((java.sql.Date) v1).compareTo((java.sql.Date) v2);
		} else if (v1 instanceof Number && v2 instanceof Number) {
			if (v1 instanceof Double) {
				double d1 = ((Number) v1).doubleValue();
				double d2 = ((Number) v2).doubleValue();
				if (d1 > d2) {
					return 1;
				} else if (d1 < d2) {
					return -1;
				} else {
					return 0;
				}
			} else {
				long l1 = ((Number) v1).longValue();
				long l2 = ((Number) v2).longValue();
				if (l1 > l2) {
					return 1;
				} else if (l1 < l2) {
					return -1;
				} else {
					return 0;
				}
			}
		} else {
			return compareByCollation(v1.toString(), v2.toString());
		}
	}

	private static int compareByCollation(String v1, String v2) {
		// Characters rank by position in collateTable: A sorts just before a, and a before B,
		// unlike String.compareTo. Characters missing from the table get index -1 and rank before
		// every listed one, and two missing characters count as equal. When one string is a prefix
		// of the other, the shorter sorts first.
		for (int i = 0; i < Math.min(v1.length(), v2.length()); i++) {
			int indexDiff = collateTable.indexOf(v1.charAt(i)) - collateTable.indexOf(v2.charAt(i));
			if (indexDiff == 0) {
				continue;
			} else if (indexDiff < 0) {
				return -1;
			} else {
				return 1;
			}
		}

		if (v1.length() < v2.length()) {
			return -1;
		} else if (v1.length() == v2.length()) {
			return 0;
		} else {
			return 1;
		}
	}

	public Object doAggregation(Object v1, Object v2, long count1, long count2) {
		// Merges two partial results under the current aggregate, which must be non-null since it
		// is switched on; aggregates without a case, such as NO_FUNCTION, return null.
		switch (this.getAggregate()) {
		case SUM:
		case FLAG_COUNT:
		case COUNT:
		case PERCENT_GROUP:
		case PERCENT_COUNT:
		case PERCENT_COLUMNS_RELATION:
		case PERCENT_REPORT:
		case DISTINCT_COUNT:
		case DISTINCT_SUM:
		case DISTINCT_SUM_COUNT:
			// For the additive aggregates a missing side yields the other side if it is a Number,
			// otherwise null. Both sides must then share one of Double, Long or Integer; a mix
			// such as Integer plus Long returns null.
			if (v1 == null) {
				if (v2 instanceof Number) {
					return v2;
				} else {
					return null;
				}
			} else if (v2 == null) {
				if (v1 instanceof Number) {
					return v1;
				} else {
					return null;
				}
			}
			if (v1 instanceof Double && v2 instanceof Double) {
				return ((Double) v1 + (Double) v2);
			} else if (v1 instanceof Long && v2 instanceof Long) {
				return ((Long) v1 + (Long) v2);
			} else if (v1 instanceof Integer && v2 instanceof Integer) {
				return ((Integer)v1 + (Integer) v2);
			}
			else {
				return null;
			}

		case DISTINCT_SUM_AVG:
		case AVG:
			// Example: v1 2.0 over 3 items and v2 4.0 over 1 item give (6.0 + 4.0) / 4 = 2.5. The
			// Long and Integer branches use integer division, so 2 and 3 over one item each give
			// 2. v2 is cast to the kind of v1, and a total count of 0 gives NaN for Double and an
			// ArithmeticException otherwise.
			if (v1 == null) {
				return v2;
			} else if (v2 == null) {
				return v1;
			}
			// average weighted by the item counts
			if (v1 instanceof Double) {
				return ((Double) v1 * count1 + (Double) v2 * count2) / (count1 + count2);
			} else if (v1 instanceof Long) {
				return ((Long) v1 * count1 + (Long) v2 * count2) / (count1 + count2);
			} else if (v1 instanceof Integer) {
				return (int) (((Integer)v1 * count1 + (Integer) v2 * count2) / (count1 + count2));
			} else {
				return 0;
			}

		case MAX:
			if (v1 == null) {
				return v2;
			} else if (v2 == null) {
				return v1;
			}
			// On a tie compare returns 0, so MAX returns v2 and MIN returns v1.
			if (compare(v1, v2) > 0) {
				return v1;
			} else {
				return v2;
			}

		case MIN:
			if (v1 == null) {
				return v2;
			} else if (v2 == null) {
				return v1;
			}

			if (compare(v1, v2) > 0) {
				return v2;
			} else {
				return v1;
			}
		}
		return null;
	}

	public void setPrefferedWidth(int prefferedWidth) {
		this.prefferedWidth = prefferedWidth;
	}

	/* (non-Javadoc)
     * @see com.syratec.inf.report.interfaces.RepFieldDef#getPrefferedWidth()
     */
	@Override
    public int getPrefferedWidth() {
		// A non-zero calculatedWidth wins; otherwise the stored width is returned, including the
		// WRAP_ sentinels.
		return calculatedWidth == 0 ? prefferedWidth : calculatedWidth;
	}

	private boolean wrapWords = true;

	public boolean isWordWrapAllowed() {
		// Order: a null width defers to wrapWords, then the two sentinels decide, then the
		// effective type's rule from getType, so setting an aggregate can change the answer.
		if (prefferedWidth == null) {
			return wrapWords;
		}
		;
		if (prefferedWidth.intValue() == WRAP_NOT_ALLOWED) {
			return false;
		}
		;
		if (prefferedWidth.intValue() == WRAP_ALLOWED) {
			return true;
		}
		return getType().isWordWrapAllowed();
	}

	public RepFieldDefImpl allowWordWrap(boolean wrap) {
		// Sets the flag that is read only when prefferedWidth is null; otherwise the width-based
		// rules take precedence.
		wrapWords = wrap;
		return this;
	}

	// calculated column width; used instead of prefferedWidth when non-zero
	private int calculatedWidth = 0;

	public void setCalculatedWidth(int width) {
		this.calculatedWidth = width;
	}

	public int getCalculatedWidth() {
		return calculatedWidth;
	}

	public TotalRowFunction getDefaultTotalFunction() {
		return this.defaultTotalFunction;
	}
	
	public RepFieldDefImpl setTotalRowFunction(TotalRowFunction defaultTotalFunction) {
		// Sets defaultTotalFunction, the total row default; aggregate is left untouched.
		this.defaultTotalFunction = defaultTotalFunction;
		return this;
	}

	public void setName(String name) {
		// Also resets alias to the new name, discarding any earlier setAlias.
		this.name = name;
		this.alias = name;
	}
	
	public String getFieldGroupName() {
		return fieldGroupName;
	}

	public void setFieldGroupName(String groupName) {
		this.fieldGroupName = groupName;
	}

	public boolean isInGroup(String groupName) {
		// Case-insensitive; a field without a group, or a null argument, gives false.
		return fieldGroupName != null && fieldGroupName.equalsIgnoreCase(groupName);
	}

	@Override
	public String getUIGroupName() {
		// uiBatch is null after compact, so this throws NullPointerException on a compacted field;
		// isApplicableTo behaves the same way with applicableTo.
		return uiBatch.getDisplay();
	}
	
	public RepFieldDefImpl setUIBatch(RepFieldGroup batch) {
		uiBatch = batch;
		return this;
	}
	
	@Override
	public RepFieldGroup getUIBatch() {
		return uiBatch;
	}

	public RepFieldDefImpl setApplicableTo(ReportKinds... reportkinds) {
		// Replaces the list with a fixed-size view of the arguments; no arguments leave the field
		// applicable to no report kind.
		applicableTo = Arrays.asList(reportkinds);
		return this;
	}

	@Override
	public boolean isApplicableTo(final ReportKinds kind) {
		return applicableTo.contains(kind);
	}

	public boolean isDynamicSQL() {
		return dynamicSQL;
	}
	
	public boolean isFormula() {
		return formula != null;
	}

	public boolean isWildcard() {
		// Checks the expression chosen by getDBField, so the alternative field counts when
		// useAltSQL is set; that expression must be non-null.
		return getDBField().endsWith("*");
	}
	
	public RepFieldDefImpl setDynamic() {
		this.dynamicSQL = true;
		return this;
	}

	public String getFormula() {
		return formula;
	}

	public RepFieldDefImpl setFormula(String formula) {
		// Any non-null formula makes isFormula true, which removes the sum wrapper in
		// getPercentCountSQL.
		this.formula = formula;
		return this;
	}
	
	public RepFieldDefImpl setDbField2(String dbfield2) {
		this.dbfield2 = dbfield2;
		return this;
	}
	
	// collation order used by compareByCollation
	private static String collateTable =
			" $-.0123456789"
			+ "@Aa" + "\u00C0\u00E0\u00C1\u00E1\u00C2\u00E2\u00C3\u00E3\u00C4\u00E4\u00C5\u00E5\u00C6\u00E6" + "Bb" + "Cc" + "\u00C7\u00E7"
			+ "Dd" + "\u00D0\u00F0" + "Ee" + "\u00C8\u00E8\u00C9\u00E9\u00CA\u00EA\u00CB\u00EB"
			+ "Ff" + "Gg" + "Hh" + "Ii" + "\u00CC\u00EC\u00CD\u00ED\u00CE\u00EE\u00CF\u00EF"
			+ "Jj" + "Kk" + "Ll" + "Mm" + "Nn" + "\u00D1\u00F1" + "Oo" + "\u00D2\u00F2\u00D3\u00F3\u00D4\u00F4\u00D5\u00F5\u00D6\u00F6\u00D8\u00F8"
			+ "Pp" + "Qq" + "Rr" + "Ss" + "\u00DF" + "Tt" + "Uu" + "\u00D9\u00F9\u00DA\u00FA\u00DB\u00FB\u00DC\u00FC" + "Vv" + "Ww" + "Xx" + "Yy"
			+ "\u00DD\u00FD\u00FF" + "Zz" + "\u00DE\u00FE"
			+ "_\u00D7\u00F7\u007F\u20AC\u0081\u201A\u0192\u201E\u2026\u2020\u2021\u02C6\u2030\u0160\u0152\u008D\u017D\u008F\u0090\u2018\u2019\u201C\u201D\u2022\u2013\u2014\u02DC\u2122\u0161\u0153\u009D\u017E\u0178"
			+ "\u00A0\u00A1\u00A2\u00A3\u00A4\u00A5\u00A6\u00A7\u00A8\u00A9\u00AA\u00AB\u00AC\u00AD\u00AE\u00AF\u00B0\u00B1\u00B2\u00B3"
			+ "\u00B5\u00B6\u00B7\u00B8\u00B9\u00BA\u00BB\u00BC\u00BD\u00BE\u00BF";

	public int getCrmType() {
		return crmType;
	}
	
	public RepFieldDefImpl setCrmType(int crmType) {
		this.crmType = crmType;
		return this;
	}

	/**
	 * @return the columnTotalFunctions
	 */
	@Override
	public List<TotalRowFunction> getColumnTotalFunctions() {
		// Returns a new list on each call, empty when unset, so edits to it do not reach the
		// field; the setter and the public field share the caller's list.
		if (columnTotalFunctions == null) {
			return new ArrayList<TotalRowFunction>(0);
		}
		return new ArrayList<TotalRowFunction>(columnTotalFunctions);
	}

	/**
	 * @param columnTotalFunctions
	 *            the columnTotalFunctions to set
	 */
	@Override
	public void setColumnTotalFunctions(List<TotalRowFunction> columnTotalFunctions) {
		this.columnTotalFunctions = columnTotalFunctions;
	}

	public boolean isUseAltSQL() {
		return useAltSQL;
	}

	public void setUseAltSQL(boolean useAltSQL) {
		// When true, getDBField returns altDBFieldName instead of dbfield; a true secondDbField
		// argument still takes precedence.
		this.useAltSQL = useAltSQL;
	}

	@Override
	public Set<FieldAction> getAllowedActions() {
		return EnumSet.copyOf(allowedActions);
	}

	@Override
	public RepFieldDefImpl setAllowedActions(final Set<FieldAction> actions) {
		// EnumSet.copyOf rejects an empty collection that is not itself an EnumSet, so an empty
		// action set has to be passed as an EnumSet.
		allowedActions = EnumSet.copyOf(actions);
		return this;
	}

	public boolean isVisible() {
		return visible;
	}

	public RepFieldDefImpl setVisible(boolean visible) {
		this.visible = visible;
		return this;
	}
	
	@Override
	public double getSum() {
		return Util.coalesce(summarySum, 0.0);
	}
	
	public Double getSummarySum() {
		return summarySum;
	}

	public Double getSummaryMax() {
		return summaryMax;
	}

	public Double getSummaryMin() {
		return summaryMin;
	}
	
	public int getEntityCount() {
		return cntEntity;
	}

	public int getItemCount() {
		return cntItem;
	}
	
	public int getSummaryDistinctCount() {
		return distinctCount;
	}
	
	public void initSummary(Double summarySum, Double summaryMax, Double summaryMin, 
			int summaryCountItem, int summaryCountEntity, int summaryDistinctCount) {
		// Stores all six summary values together; note the parameter order puts max before min.
		this.summarySum = summarySum;
		this.summaryMax = summaryMax;
		this.summaryMin = summaryMin;
		this.cntItem = summaryCountItem;
		this.cntEntity = summaryCountEntity;
		this.distinctCount = summaryDistinctCount;
	}

	@Override
	public String getCustomFilterDescription() {
		// Without a custom text the declared type's hint is used, ignoring the aggregate.
		if (customFilterDescription == null) {
			return type.getHintForCustomFilter();
		}
		return customFilterDescription;
	}

	@Override
	public RepFieldDefImpl setCustomFilterDescription(String customFilterDescription) {
		this.customFilterDescription = customFilterDescription;
		return this;
	}

	public boolean getCalculateTotals() {
		return calculateTotals;
	}

	public RepFieldDefImpl setCalculateTotals(boolean calculateTotals) {
		this.calculateTotals = calculateTotals;
		return this;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Equality rests on getAlias, which includes the aggregate prefix: two definitions with
		// the same alias are equal even with different SQL, while the same field under different
		// aggregates is not. With no aggregate, a null alias makes this throw.
		if (obj instanceof RepFieldDefImpl) {
			return this.getAlias().equals(((RepFieldDefImpl)obj).getAlias());
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return this.getAlias().hashCode();
	}

	@Override
	public boolean needToRoundDuration() {
		// Only PRECISION_0 asks for rounding; precisions 1 to 3 and any other value return false.
		return precision==PRECISION_0;
	}

	@Override
	public void compact() {
		// Drops SQL, lookup and UI metadata while keeping name, alias, type, aggregate, display,
		// format and summary values. Afterwards getDBField returns null unless the second field is
		// requested, isFormula is false, and getUIGroupName, isApplicableTo and isWildcard throw.
		uiBatch = null;
		applicableTo = null;
		dbfield = null;
		formula = null;
		lookupTableAlias = null;
		lookupTable = null;
		lookupValue = null;
		lookupKey = null;
		i18nType = null;
		fieldGroupName = null;
		altDBFieldName = null;
		altJoinSQL = null;
		customFilterDescription = null;
	}
	
	public Object getValueFromResultSet(ResultSet rs, int i, Calendar calendar) throws SQLException {

		// Reads by the effective type from getType, so a COUNT-aggregated text field is read with
		// getInt. getInt, getLong and getDouble return 0 for SQL NULL, so numeric columns never
		// yield null here, while string and date getters do. The calendar supplies the zone for
		// timestamp, time and date columns.
		switch (getType()) {

		case DURATION:
			return rs.getLong(i);
		case INTEGER:
		case RECORD_COUNTER:
		case FLAG:
			return rs.getInt(i);
		case DOUBLE:
		case PERCENT:
		case PERCENT_OF_GROUP:
		case PERCENT_OF_REPORT:
			return rs.getDouble(i);

		case DATETIME:
		case DATETIME_MS:
		case DATE_HOUR:
			return rs.getTimestamp(i, calendar);

		case TIME:
			return rs.getTime(i, calendar);
			
		case RECORDING:
		case TRANSCRIPT:
		case CAMPAIGN_TYPE:		
		case AGENT:
		case AGENT_GROUP:
		case USER:
		case REASON:
		case BREAK_REASON:
		case LOGOUT_REASON:
		case SKILL:
		case IVR_MODULE_TYPE:
		case IVR_SCRIPT:	
		case EMAIL:
		case CAMPAIGN:
		case DISPOSITION:
		case TEXT_DISPOSITION:
		case LIST:
		case CDR_CALL_TYPE:
		case PARTICIPANT_TYPE:
		case CARRIER:
		case CALLTYPE_7X:
		case CALLTYPE:
		case MEDIATYPE:
		case IVRMEDIATYPE:
		case SEGMENT_TYPE:
		case AUDIT_EVENT_TYPE_7X:
		case AUDIT_EVENT_TYPE:
		case MULTI_CHANNEL_AUDIT_EVENT_TYPE:
		case NOTICE:
		case DOMAIN:
		case ROLE:
		case DOMAIN_HOST:
		case INTERACTION_TYPE:
		case WORK_ITEM_STATUS:
		case OUTREACH_IND:
		case MEDIA_SUBTYPE:
		case MEDIA_SOURCE:
		case MEDIA_VENDOR:
		case RECORDING_STATUS:
			return rs.getString(i);
		case WORKSHEET:
			return rs.getString(i);
			
		case LONG:
		case CRM_ID:
			return rs.getLong(i);

		case MEDIA_AVAILABILITY:
		case STRING:
		case PHONE_NUMBER_COUNTRY:
		case PHONE_NUMBER_STATE:
			return rs.getString(i);
		case PHONE_NUMBER:
		case PHONE_PREFIX:
		case DNIS:
			return rs.getString(i);

		case DAY_OF_WEEK:
			return rs.getInt(i);
		case DATE_HALF_HOUR:
		case DATE_QUARTER_HOUR:
		case HOUR:
			return rs.getString(i);
		case DAY_OF_MONTH:
			return rs.getInt(i);
		case HOUR_OF_DAY:
			return rs.getInt(i);
		case YEAR:
			return rs.getInt(i);
		case DATE:
			return rs.getDate(i, calendar);
		case WEEK:
			return rs.getDate(i, calendar);
		case MONTH_OF_YEAR:
			return rs.getInt(i);
		case TIME_INTERVAL:
			return rs.getLong(i);
		default:
			return null;

		}
	}
	
	public void useAggregateSql(boolean b) {
		useAggregateSql=b;
		
	}

	public boolean isUseAggregateSql() {
		return this.useAggregateSql;
		
	}
	
	public void useNoAggregateSql(boolean b) {
		useNoAggregateSql=b;
		
	}

	public boolean isUseNoAggregateSql() {
		return this.useNoAggregateSql;
	}

	/**
	 * Returns expression for filtering on date fields 
	 * @param timeZone - report time zone
	 * @param ts timestamp expression in milliseconds
	 * @param type field type
	 * @param isCustomFilter - "Custom Filter" case
	 * @return expression for filtering
	 */
	public String getDateFieldSQLExpression(TimeZone timeZone, String ts, RepFieldType type, boolean isCustomFilter) {
		// get expression using static method; subclasses may override
		return getDateFieldSQLExpressionStatic(timeZone, ts, type, isCustomFilter);
	}

	public static String getDateFieldSQLExpressionStatic(TimeZone timeZone, String ts, RepFieldType type, boolean isCustomFilter) {
		// timeZone must be non-null; its ID, such as Europe/Paris, becomes the convert_tz target.
		String destTimeZone = timeZone.getID();
		String result = ts; // unchanged for other types, e.g. DURATION
		switch (type) {
			case DATETIME:
				// Example: ts t.ts gives convert_tz(from_unixtime((t.ts) div 1000), 'UTC',
				// 'Europe/Paris'), dropping milliseconds.
				result = convert_tz(from_unixTime(ts), destTimeZone);
				break;
			case DATETIME_MS:
				result = convert_tz(fromUnixTimeMs(ts), destTimeZone);
				break;
			
			case TIME:
				// date part to be removed anyway
				result = "time(" + convert_tz(from_unixTime(ts), destTimeZone) + ")";
				break;
			case DAY_OF_WEEK:
				// MySQL weekday counts Monday as 0, so adding 1 yields 1 for Monday through 7 for
				// Sunday.
				result = "weekday(" + convert_tz(from_unixTime(ts), destTimeZone) + ")+1";
				break;
			
			case DATE_HOUR:
				// The timestamp is cut to a whole hour in milliseconds before conversion, e.g.
				// 5400000 (1.5 h) becomes 3600000, so buckets align to UTC hour boundaries and are
				// shifted into the target zone afterwards.
				result = convert_tz(from_unixTime(ts + " div (1000*60*60) * (1000*60*60)"), destTimeZone);
				break;
			case DATE_HALF_HOUR:
				// Same truncation with 30-minute steps, after which only the local hour and minute
				// are kept, so values from different days share one bucket label such as 14:30.
				result = "date_format(" + convert_tz(from_unixTime(ts + " div (1000*60*30) * (1000*60*30)"), destTimeZone) + ",'%H:%i')";
				break;
			case DATE_QUARTER_HOUR:
				result = "date_format(" + convert_tz(from_unixTime(ts + " div (1000*60*15) * (1000*60*15)"), destTimeZone) + ",'%H:%i')";
				break;
			case HOUR:
				result = "date_format(" + convert_tz(from_unixTime(ts + " div (1000*60*60) * (1000*60*60)"), destTimeZone) + ",'%H:00')";
				break;
			case DAY_OF_MONTH:
				result = "dayofmonth(" + convert_tz(from_unixTime(ts), destTimeZone) + ")";
				break;
			case HOUR_OF_DAY:
				result = "hour(" + convert_tz(from_unixTime(ts), destTimeZone) + ")";
				break;
			case YEAR:
				result = "year(" + convert_tz(from_unixTime(ts), destTimeZone) + ")";
				break;
			case DATE:
				result = "date(" + convert_tz(from_unixTime(ts), destTimeZone) + ")";
				break;
			case WEEK:
				// WEEK produces the same day date as DATE here.
				result = "date(" + convert_tz(from_unixTime(ts), destTimeZone) + ")";
				break;
			case MONTH_OF_YEAR:
				result = "month(" + convert_tz(from_unixTime(ts), destTimeZone) + ")";
				break;
			default:
				break;
		}
		return result;
	}

	public String getDBFieldWithLookup(boolean isEnUSLocale) {
		return getDBFieldWithLookup(isEnUSLocale, false);
	}

	/**
	 * Returns field with lookup part added
	 * @param isEnUSLocale if en-US locale is used. In this case no translation extra part will be added
	 * @param useSecondDbField whether the second db field is used when there is no lookup table
	 * @return the field expression
	 */
	public String getDBFieldWithLookup(boolean isEnUSLocale, Boolean useSecondDbField) {
		// Without lookup the db field is chosen as in getDBField(Boolean). With lookup, a
		// lookupValue already containing the alias plus a dot is used verbatim, otherwise it is
		// qualified: alias a and value name give a.name. With i18nType set, a non-en-US locale and
		// a non-null alias, the result becomes coalesce(translation_a.value, a.name).
		String dbfWithLookup = lookupTable == null 
				? getDBField(useSecondDbField) 
				: lookupValue.contains(getLookupTableAlias() + '.') 
					? lookupValue 
					: getLookupTableAlias() + "." + lookupValue;
		// add translation if required
		if (getI18nType() != null && !isEnUSLocale && lookupTableAlias != null) {
			return "coalesce(" + getLookupTranslationTableAlias() + ".value, " + dbfWithLookup + ")";
		} else {
			return dbfWithLookup;
		}
	}

	public void setFormat(String format) {
		this.format = format; 
	}

	public RepFieldDefImpl setEmptyTotals(boolean emptyTotals) {
		// Only stored here; hasEmptyTotals reports it.
		this.emptyTotals = emptyTotals;
		return this;
	}

	public boolean hasEmptyTotals() {
		return emptyTotals;
	}

	/**
	 * The stored format survives for no aggregate and for aggregates outside the eight excluded
	 * ones, e.g. SUM, AVG, MIN and MAX.
	 */
	@Override
	public String getFormat() {
		// count and percent aggregates have no format
		if (this.getAggregate() != TotalRowFunction.COUNT 
				&& this.getAggregate() != TotalRowFunction.DISTINCT_COUNT
				&& this.getAggregate() != TotalRowFunction.FLAG_COUNT
				&& this.getAggregate() != TotalRowFunction.DISTINCT_SUM_COUNT
				&& this.getAggregate() != TotalRowFunction.PERCENT_GROUP
				&& this.getAggregate() != TotalRowFunction.PERCENT_REPORT
				&& this.getAggregate() != TotalRowFunction.PERCENT_COUNT
				&& this.getAggregate() != TotalRowFunction.PERCENT_COLUMNS_RELATION ) {
			return this.format;
		}
		else {
			return null;
		}
	}
}
