/*
 * Declares the twelve settings specific to this probe. Each setting is a public PropertyName key
 * paired with a private ProbeProperty, which gives its default value, type, command-line option
 * and help text. The constructor registers every pair in the inherited property map. Probe.start
 * creates this set and merges the generic properties, and optionally the command service
 * properties, into it. A name clash during that merge, unlike one here, stops startup.
 */
package com.ibm.tivoli.netcool.omnibus.oidk;

import com.ibm.tivoli.netcool.omnibus.probe.ProbeProperties;
import com.ibm.tivoli.netcool.omnibus.probe.ProbeProperty;
import com.ibm.tivoli.netcool.omnibus.probe.PropertyName;

public class ProbeSpecificProperties extends ProbeProperties{


	public static final PropertyName CleanStart  = new PropertyName("CleanStart");
	/**
	 * Typed as STRING with the text "false" as default, not as a boolean. The -cleanstart option
	 * sets it.
	 */
	private final ProbeProperty CleanStartProp  =
		new ProbeProperty("CleanStart","false",ProbeProperty.PropertyType.STRING,
			"-cleanstart",
	 		"Use this property to specify whether the probe runs in cleanstart mode. In cleanstart mode,"+
	 			" the probe ignores the recovery file as well as existing file content and starts reading new events created in file after the probe started."+
	 			" When CleanStart is set to false (default value), probe will either read from the file position last accessed if RecoveryFile property is set to a file, or read from beginning of file if RecoveryFile property is disabled.");

	public static final PropertyName DSLLogConfig  = new PropertyName("DSLLogConfig");
	/**
	 * Defaults to empty. Its help text treats a blank value as advanced logging turned off.
	 */
	private final ProbeProperty DSLLogConfigProp  =
		new ProbeProperty("DSLLogConfig","",ProbeProperty.PropertyType.STRING,
			"-dsllogconfig",
	 		"Specify a logging configuration file to enable advanced logging on DSL framework CAMEL context for troubleshooting purpose. Default value is blank (disabled)."+
	 			" There is an example logging configuration file glf_dsl_log.properties stored under <OMNIHOME>/probes/java folder and user is required to modify in the file the correct path of destination log file before use.");

	public static final PropertyName EncodingStandard  = new PropertyName("EncodingStandard");
	/**
	 * Defaults to empty, which the help text ties to using the platform's character set.
	 */
	private final ProbeProperty EncodingStandardProp  =
		new ProbeProperty("EncodingStandard","",ProbeProperty.PropertyType.STRING,
			"-encodingstandard",
	 		"Use this property to specify the character set used in encoding the content in input log file to be read."+
	 			" If left unspecified (blank), probe will dynamically check and use the character set configured on running platform to read log file.");

	public static final PropertyName LogFileName  = new PropertyName("LogFileName");
	/**
	 * Defaults to empty, so no log file is named unless it is configured.
	 */
	private final ProbeProperty LogFileNameProp  =
		new ProbeProperty("LogFileName","",ProbeProperty.PropertyType.STRING,
			"-logfilename",
	 		"Use this property to specify the path to the log file from which the probe reads alarm data.");

	public static final PropertyName ParserElementDelimiter  = new PropertyName("ParserElementDelimiter");
	/**
	 * Defaults to a single space. The help text treats the value as a Java regular expression, so
	 * "[ |\t]" splits on a space, pipe or tab.
	 */
	private final ProbeProperty ParserElementDelimiterProp  =
		new ProbeProperty("ParserElementDelimiter"," ",ProbeProperty.PropertyType.STRING,
			"-parserelementdelimiter",
	 		"Specify the Java regular expression that indicates the delimiter for the individual token in a line of the log file."+
	 			" Default value is a space character. Other example: specify '[ |\t]' to delimit by either a space, pipe character or a tab.");

	public static final PropertyName ParserIgnoreEmptyFields  = new PropertyName("ParserIgnoreEmptyFields");
	/**
	 * A STRING property whose default is the text "true".
	 */
	private final ProbeProperty ParserIgnoreEmptyFieldsProp  =
		new ProbeProperty("ParserIgnoreEmptyFields","true",ProbeProperty.PropertyType.STRING,
			"-parserignoreemptyfields",
	 		"Use this property to specify whether the probe discards tokens with empty content (blank). Discarded tokens are not visible in rules file.");

	public static final PropertyName ParserMaxEventSize  = new PropertyName("ParserMaxEventSize");
	/**
	 * The only INTEGER property in this set, with a default of 4098 bytes per event buffer.
	 */
	private final ProbeProperty ParserMaxEventSizeProp  =
		new ProbeProperty("ParserMaxEventSize",4098,ProbeProperty.PropertyType.INTEGER,
			"-parsermaxeventsize",
	 		"Use this property to specify the maximum buffer size (in bytes) that the probe allows for a single event. If this size is exceeded, the probe discards the buffer.");

	public static final PropertyName ParserNVPDelimiter  = new PropertyName("ParserNVPDelimiter");
	/**
	 * Defaults to empty, so no name–value delimiter is set unless configured.
	 */
	private final ProbeProperty ParserNVPDelimiterProp  =
		new ProbeProperty("ParserNVPDelimiter","",ProbeProperty.PropertyType.STRING,
			"-parsernvpdelimiter",
	 		"Use this property to specify the string that indicates the delimiter for the NameValuePair that split the token name and token value for an event attribute.");

	public static final PropertyName ParserQuoteCharacter  = new PropertyName("ParserQuoteCharacter");
	/**
	 * Defaults to empty, which the help text defines as quoting turned off.
	 */
	private final ProbeProperty ParserQuoteCharacterProp  =
		new ProbeProperty("ParserQuoteCharacter","",ProbeProperty.PropertyType.STRING,
			"-parserquotecharacter",
	 		"Use this property to specify the quotation character (e.g. single or double quote). The probe will skip parsing content in between quotation marks,"+
	 			" whole quoted text (including quotation marks) is preserved and be part of token content."+
	 			" Leave this property value blank to disable quotation and all quotation marks are treated as ordinary literal characters. Internal note: Current default value is set to blank (disabled) due to limitation on OIDK dev tool.");

	public static final PropertyName ParserReplaceStripCharWith  = new PropertyName("ParserReplaceStripCharWith");
	/**
	 * Works together with ParserStripCharacter, supplying the replacement for stripped matches. It
	 * defaults to empty.
	 */
	private final ProbeProperty ParserReplaceStripCharWithProp  =
		new ProbeProperty("ParserReplaceStripCharWith","",ProbeProperty.PropertyType.STRING,
			"-parserreplacestripcharwith",
	 		"Use this property to specify how the probe want to replace the StripCharacter with what character, eg: replaced with a space.");

	public static final PropertyName ParserStripCharacter  = new PropertyName("ParserStripCharacter");
	/**
	 * Treated as a regular expression. For example, "[|]" removes every pipe character, and an
	 * empty value turns stripping off.
	 */
	private final ProbeProperty ParserStripCharacterProp  =
		new ProbeProperty("ParserStripCharacter","",ProbeProperty.PropertyType.STRING,
			"-parserstripcharacter",
	 		"Specify the pattern of characters that should be stripped out of the whole input log data, including those in quoted text, before parsing is performed. When ParserReplaceStripCharWith property is enabled, the stripped characters will be replaced by the value specified by ParserReplaceStripCharWith property."+
	 			" This property always accept a Java regular expression only, for example, specify '[|]' to strip all pipe characters. Leave this property blank/empty to disable this feature.");

	public static final PropertyName RecoveryFile  = new PropertyName("RecoveryFile");
	/**
	 * The default is an absolute path. The help text says the name actually used has the probe
	 * name and P2P mode appended.
	 */
	private final ProbeProperty RecoveryFileProp  =
		new ProbeProperty("RecoveryFile","/opt/IBM/tivoli/netcool/omnibus/var/glf_java.reco",ProbeProperty.PropertyType.STRING,
			"-recoveryfile",
	 		"Specify path of the recovery file to which the probe writes recovery data. Recovery data allows probe to resume last reading position in log file upon next startup of probe. The actual file name will be appended with probe name and P2P mode to differentiate multiple probe instances");



    /**
     * Field initialisers run before this body, so every ProbeProperty is already built when it is
     * put. Each put has its own try, so a DuplicateException on one key is ignored and the
     * remaining keys are still registered. The twelve names are distinct, so no clash arises here.
     */
    public ProbeSpecificProperties() {
     	try {
        put(CleanStart,CleanStartProp);
		}
		catch (ProbeProperties.DuplicateException de) {
			// There should be no duplicates
		}
    	try {
        put(DSLLogConfig,DSLLogConfigProp);
		}
		catch (ProbeProperties.DuplicateException de) {
			// There should be no duplicates
		}
    	try {
        put(EncodingStandard,EncodingStandardProp);
		}
		catch (ProbeProperties.DuplicateException de) {
			// There should be no duplicates
		}
    	try {
        put(LogFileName,LogFileNameProp);
		}
		catch (ProbeProperties.DuplicateException de) {
			// There should be no duplicates
		}
    	try {
        put(ParserElementDelimiter,ParserElementDelimiterProp);
		}
		catch (ProbeProperties.DuplicateException de) {
			// There should be no duplicates
		}
    	try {
        put(ParserIgnoreEmptyFields,ParserIgnoreEmptyFieldsProp);
		}
		catch (ProbeProperties.DuplicateException de) {
			// There should be no duplicates
		}
    	try {
        put(ParserMaxEventSize,ParserMaxEventSizeProp);
		}
		catch (ProbeProperties.DuplicateException de) {
			// There should be no duplicates
		}
    	try {
        put(ParserNVPDelimiter,ParserNVPDelimiterProp);
		}
		catch (ProbeProperties.DuplicateException de) {
			// There should be no duplicates
		}
    	try {
        put(ParserQuoteCharacter,ParserQuoteCharacterProp);
		}
		catch (ProbeProperties.DuplicateException de) {
			// There should be no duplicates
		}
    	try {
        put(ParserReplaceStripCharWith,ParserReplaceStripCharWithProp);
		}
		catch (ProbeProperties.DuplicateException de) {
			// There should be no duplicates
		}
    	try {
        put(ParserStripCharacter,ParserStripCharacterProp);
		}
		catch (ProbeProperties.DuplicateException de) {
			// There should be no duplicates
		}
    	try {
        put(RecoveryFile,RecoveryFileProp);
		}
		catch (ProbeProperties.DuplicateException de) {
			// There should be no duplicates
		}
	}
}
