/*
 * Lists each supported report output format with its MIME type, file extension, display name,
 * description and two capability flags, and derives CSV writing settings from the constant itself.
 * Callers resolve a format by its exact constant name with getByName. They ask getExtension and
 * getMimeType for file naming, where the zip flag turns HTML output into a zip archive. They ask
 * getSeparator, getNewLineSeparator and isForcedQuotesRequired for CSV layout.
 */
package com.syratec.inf.report.interfaces;

public enum ReportFormats {
    HTML     ("text/html"               , "html", "HTML"           , "HTML document", true, true),
    PDF      ("application/pdf"         , "pdf" , "PDF"            , "PDF portable document format", true, true),
    EXCEL    ("application/ms-excel"    , "xls" , "Excel (XLS)"    , "MS Excel spreadsheet", true, false),
    EXCEL_XLSX    ("application/ms-excel", "xlsx" , "Excel (XLSX)" , "MS Excel spreadsheet", true, false),
    RTF      ("text/rtf"                , "rtf" , "RTF"            , "Rich Text Format", true, false),
    CSV      ("text/csv"                , "csv" , "CSV (Windows)"  , "Comma separated values text" , false, false),
    CSV_U    ("text/csv"                , "csv" , "CSV (UNIX)"     , "Comma separated values text" , false, false),
    CSV_COLON("text/csv"                , "csv" , "CSV (colon)"    , "Colon separated values text" , false, false),
    CSV_SEMICOLON("text/csv"            , "csv" , "CSV (semicolon)",  "Semicolon separated values text" , false, false),
    CSV_PIPE("text/csv"                 , "csv" , "CSV (pipe)"     , "Pipe separated values text" , false, false),
    CSV_DOUBLE_PIPE("text/csv"          , "csv" , "CSV (double pipe)", "Double pipe separated values text" , false, false),
    CSV_TAB("text/csv"                  , "csv" , "CSV (tab)"      , "Tab separated values text" , false, false),
    CSV_TRICKY("text/csv"               , "csv" , "CSV (|[\\\\)"    , "Tricky separated values text" , false, false),
    CSV_SPACE("text/csv"                , "csv" , "CSV (space)"     , "Space separated values text" , false, false),
    CSV_NEW_LINE("text/csv"             , "csv" , "CSV (new line)"     , "New line separated values text" , false, false),
    CSV_FS("text/csv"                   , "csv" , "CSV (FS)"         , "FS separated values text" , false, false),
    CSV_QUOTES("text/csv"               , "csv" , "CSV (quotes)"     , "quotes separated values text" , false, false),
    CSV_FS_QUOTES("text/csv"            , "csv" , "CSV (FS quotes)"     ,  "FS quotes separated values text" , false, false);
    ;
    private String mimeType;
    private String extension;
    private String displayName;
    private String description;
    /**
     * Besides its getter, this flag decides isCSV: it is true for exactly HTML, PDF, both Excel
     * formats and RTF, so every CSV_* constant counts as CSV.
     */
    private boolean isSizeLimited;
    private boolean canExportCharts;
    

    private ReportFormats(String mimeType, String extension, String displayName, String description,
            boolean isSizeLimited, boolean canExportCharts) {
        this.mimeType = mimeType;
        this.extension = extension;
        this.displayName = displayName;
        this.description = description;
        this.isSizeLimited = isSizeLimited;
        this.canExportCharts = canExportCharts;
    }

    public boolean isSizeLimited() {
        return isSizeLimited;
    
    }
    
    /**
     * Matches the constant name exactly and case-sensitively, not the display name: "CSV_TAB"
     * resolves, but "CSV (tab)", "csv_tab" or null throw, since equals(null) is false.
     */
    public static ReportFormats getByName(String name) {
        for (ReportFormats type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        throw new IllegalArgumentException("Invalid Output Format: " + name);
    }
    public String getExtension() {
        return extension;
    }
    /**
     * With the flag set only HTML changes, to "zip"; PDF with the flag still returns "pdf".
     */
    public String getExtension(boolean zipHtmlForExport) {
        if (zipHtmlForExport && this.equals(HTML)) {
            return "zip";
        }
        return extension;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getMimeType(boolean zipHtmlForExport) {
        if (zipHtmlForExport && this.equals(HTML)) {
            return "application/zip";
        }
        return mimeType;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Negation of isSizeLimited; there is no separate CSV flag.
     */
    public boolean isCSV() {
        return !isSizeLimited;
    }
    
    public boolean canExportCharts() {
        return canExportCharts;
    }

    /**
     * Only CSV_U gets a bare LF; every other constant, non-CSV ones included, gets CRLF.
     */
    public String getNewLineSeparator() {
        if(this == CSV_U) {
            return "\n";
        } else {
            return "\r\n";
        }
    }

    /**
     * CSV, CSV_U and CSV_QUOTES, like any constant not named in the switch, fall to the default
     * comma. Some delimiters span several characters, such as the double pipe, so callers must not
     * assume a single char.
     */
    public String getSeparator() {
        switch(this) {
        case CSV_COLON: return ":";
        case CSV_SEMICOLON: return ";";
        case CSV_PIPE: return "|";
        case CSV_DOUBLE_PIPE: return "||";
        case CSV_TAB: return "\t";
        case CSV_TRICKY: return "|[\\\\";
        case CSV_SPACE: return " ";
        case CSV_NEW_LINE: return "\n";
        // Both FS variants share the single char 0x1c; they differ only in isForcedQuotesRequired.
        case CSV_FS:
        case CSV_FS_QUOTES: return String.valueOf((char)0x1c);
        default: return ",";
        }
    }
    
    /**
     * True only for CSV_QUOTES (comma delimiter) and CSV_FS_QUOTES (0x1c delimiter).
     */
    public boolean isForcedQuotesRequired() {
        return this == CSV_QUOTES || this == CSV_FS_QUOTES;
    }

}
