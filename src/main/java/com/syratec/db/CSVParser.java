/*
 * Reads and writes CSV rows using a delimiter of one or more characters, a single quote character
 * and a line mode. These are instance state that setters can change between calls. On export,
 * writeCSV joins a vector's values with the delimiter. makeCSVField quotes any value that contains
 * the quote character, a line break or the delimiter. On import, readCSVRow runs a state machine
 * over the reader one character at a time. It uses mark and reset to look ahead for
 * multi-character delimiters and doubled quotes. importCSV wraps readCSVRow and turns empty fields
 * into null.
 */
package com.syratec.db;

import com.syratec.constants.client.nt.GenericConstants;
import com.syratec.csv.interfaces.CSVExportParser;
import com.syratec.csv.interfaces.CSVImportParser;
import com.syratec.util.Logger;
import com.syratec.util.StrUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.Vector;

public class CSVParser implements CSVExportParser, CSVImportParser {
    /**
     * In UNILINE mode, a row is dropped when one of its quoted fields reaches a line break. In
     * MULTILINE mode, line breaks inside quotes are kept in the field.
     */
    public enum LineMode {UNILINE, MULTILINE}
 
    private static final Logger LOG = new Logger(CSVParser.class);
    /**
     * Both '\n' and '\r' end a row. For "\r\n", the row ends at '\r', and the next read skips the
     * '\n' as a blank line.
     */
    private static final char newLine = '\n';
    private static final char newLine2 = '\r';
    private static final String SPACE = " ";
    /**
     * May be longer than one character. Only its first character starts the look-ahead that
     * confirms a full match.
     */
    private String csvDelim;
    private char quotedDelim;
    private LineMode lineMode;
 
    public CSVParser() {
       this(GenericConstants.CON_DEFAULT_CSV_DELIM, GenericConstants.CON_DEFAULT_QUOTED_DELIM, LineMode.UNILINE);
    }
 
    /**
     * An empty delimiter or quote falls back to the GenericConstants defaults. Only the first
     * character of the quote is kept, and unlike setDelim the delimiter is not trimmed.
     */
    public CSVParser(String delim, String quote, LineMode mode) {
       LOG.entering("<init>", delim, quote, mode);
       this.csvDelim = StrUtils.isEmpty(delim) ? GenericConstants.CON_DEFAULT_CSV_DELIM : delim;
       this.quotedDelim = StrUtils.isEmpty(quote) ? GenericConstants.CON_DEFAULT_QUOTED_DELIM.charAt(0) : quote.charAt(0);
       this.lineMode = mode;
    }
 
    public CSVParser(String delim, String quote) { this(delim, quote, LineMode.UNILINE); }
 
    public CSVParser(LineMode lineMode) { this(GenericConstants.CON_DEFAULT_CSV_DELIM, GenericConstants.CON_DEFAULT_QUOTED_DELIM, lineMode); }
 
    /**
     * Throws IllegalArgumentException for an empty delimiter. For example, " ; " becomes ";", and
     * " " stays as it is.
     */
    public void setDelim(String csvDelim) {
       LOG.entering("setDelim", csvDelim);
       if (StrUtils.isEmpty(csvDelim))
           throw new IllegalArgumentException("Delimiter should be at least one character, but was: " + csvDelim);
       // Surrounding whitespace is trimmed unless the delimiter is only whitespace, which
       // trimming would erase.
       String trimmed = csvDelim.trim();
       this.csvDelim = trimmed.isEmpty() ? csvDelim : trimmed;
    }
 
    public String getDelim() { return csvDelim; }

   /**
    * Any character is accepted, including one that also appears in the delimiter.
    */
   public void setQuote(char quotedDelim) {
         LOG.entering("setQuote", quotedDelim);
         this.quotedDelim = quotedDelim;
   }
 
    public char getQuote() { return quotedDelim; }

    /**
     * Only UNILINE is tested when reading, so a null mode behaves like MULTILINE.
     */
    public void setLineMode(LineMode mode) {
        LOG.entering("setLineMode", mode);
        this.lineMode = mode;
    }
 
    public LineMode getLineMode() { return lineMode; }
 
    /**
     * A null value prints nothing but still gets its delimiter, so [a, null, b] with ";" gives
     * "a;;b". No trailing delimiter or line end is written.
     */
    private void writeCSV(Vector<?> data, PrintWriter out) {
        Iterator<?> i = data.iterator();
        while (i.hasNext()) {
            Object field = i.next();
            if (field != null) {
                out.print(makeCSVField(String.valueOf(field)));
            }
            if (i.hasNext()) {
                out.print(csvDelim);
            }
        }
    }

    /**
     * println adds the platform line separator after the row.
     */
    public void writeCSVRow(Vector<?> fields, PrintWriter out) {
        writeCSV(fields, out);
        out.println();
    }
 
    /**
     * Returns the row with no line ending.
     */
    public String exportCSV(Vector<String> fields) {
        StringWriter out = new StringWriter();
        writeCSV(fields, new PrintWriter(out));
        return out.toString();
    }
 
    /**
     * Returns null for null. With the delimiter "||", "a|b" is left unquoted and "a||b" is quoted.
     * "a|" is quoted too, because the inner loop stops at the end of the field without finding a
     * mismatch.
     */
    public String makeCSVField(String field) {
        if (field == null) return field;
        char csvDelimStart = csvDelim.charAt(0);
 
        for (int i = 0; i < field.length(); i++) {
            char c = field.charAt(i);
            if (c == quotedDelim || c == newLine || c == newLine2) return quoteString(field);
            if (c == csvDelimStart) {
                boolean isDelimiter = true;
                for (int j = 0, pos = i; j < csvDelim.length() && pos < field.length(); j++, pos++) {
                    c = field.charAt(pos);
                    if (c != csvDelim.charAt(j)) isDelimiter = false;
                }
                if (isDelimiter) return quoteString(field);
            }
        }
        return field;
    }
 
    /**
     * Wraps the field in the quote character and doubles each quote inside it: with '"', a"b
     * becomes "a""b".
     */
    private String quoteString(String field) {
        StringBuilder sb = new StringBuilder(field.length());
        sb.append(quotedDelim);
        for (int i = 0; i < field.length(); i++) {
            char c = field.charAt(i);
            if (c == quotedDelim) sb.append(c);
            sb.append(c);
        }
        sb.append(quotedDelim);
        return sb.toString();
    }

    /**
     * Appends to the caller's vector without clearing it first. Returns false only when readCSVRow
     * returns -1. A quoted empty field ("") also comes back as null. A dropped invalid row returns
     * true with an emptied vector, unless the input ends while the rest of that row is being
     * skipped.
     */
    public boolean importCSV(BufferedReader in, Vector<String> fields) throws IOException {
        if (readCSVRow(in, fields) == -1) return false;
        for (int i = 0; i < fields.size(); i++){
          String field = fields.get(i);
          if ("".equals(field)) {
             fields.set(i, null);
          }
        }
        return true;
    }

    /**
     * Called just after the delimiter's first character has been read. It reads the remaining
     * length-1 characters and consumes them on a match. On a mismatch or EOF it resets, so those
     * characters are read again as ordinary text. For a one-character delimiter the loop never
     * runs and the result is true.
     */
    private static boolean checkIsDelimiter(BufferedReader in, String delim) throws IOException {
       in.mark(delim.length() - 1);
       for (int i = 1; i < delim.length(); i++)
          if (in.read() != delim.charAt(i)) {
              in.reset();
              return false;
          }
       return true;
    }
 
   private static final int S_VERBATIM = 0;
   private static final int S_QUOTED = 1;
   private static final int S_DONE = 2;
   private static final int S_EOF = 3;
 
   /**
    * Returns -1 in three cases: the input ends before any character of the row, it ends inside an
    * unclosed quoted field, or it ends while the rest of an invalid row is being skipped.
    * Otherwise it returns the count.
    */
   public long readCSVRow(BufferedReader in, Vector<String> fields) throws IOException {
        long count = 0;                 // number of chars read
        int state = S_VERBATIM;
        StringBuilder sb = new StringBuilder();
        char csvDelimStart = csvDelim.charAt(0);
        boolean isDelimiter = false;

        while (true) {
           switch(state) {
              case S_EOF: return -1;
              case S_DONE: return count;
              case S_VERBATIM:
                  int c;
                  if ((c = in.read()) == -1) {    // EOF ends the row, or the input if nothing was read
                      // The pending text is added even when empty, so "a;b;" followed by EOF
                      // yields a trailing empty field. Because blank lines decrement count back to
                      // 0, input of only blank lines ends with -1.
                      fields.add(sb.toString().trim());
                      state = count == 0 ? S_EOF : S_DONE; 
                      break;
                  }
                  ++count;
                  // The short-circuit calls checkIsDelimiter only when the first character
                  // matches, and a match consumes the rest of the delimiter.
                  isDelimiter = c == csvDelimStart && checkIsDelimiter(in, csvDelim);
                  
                  if (isDelimiter || c == newLine || c == newLine2) {
                      String field = sb.toString().trim();
                      // A bare line break with no fields and no text adds nothing. ";a\n" with ";"
                      // still yields ["", "a"].
                      if (isDelimiter || fields.size() > 0 || !"".equals(field)) { // preserve leading empty fields
                         fields.add(field);
                      }
                      sb = new StringBuilder();
                      if(c == newLine || c == newLine2){      // ignore duplicate newLine
                         if(fields.size() > 0) {
                             state = S_DONE;
                         } else {
                             // empty line: keep reading in S_VERBATIM and do not count it
                             --count;
                         }
                      } else {
                          // After a delimiter, reading continues with the next field in verbatim
                          // mode.
                          state = S_VERBATIM;                
                      }
                      break;
                  }
                  // A quote opens a quoted field only when the text before it is all whitespace,
                  // which is then discarded.
                  if (c == quotedDelim) {
                      state = S_QUOTED;
                      if (sb.toString().trim().length() == 0) {
                          sb.setLength(0); // strip leading whitespace
                          break;
                      }
                      // A quote after other text in an unquoted field is invalid: drop the row.
                      LOG.debug("invalid csv format detected - not escaped quote: " + fields + "; " + sb);
                      // For example, ab"c;d\n returns an empty row. The S_QUOTED set above is
                      // always replaced by S_DONE or S_EOF in the loop below.
                      fields.clear();
                      while(true){     // skip the rest of the line
                         c = in.read();
                         if(c == -1) {
                             state = S_EOF;
                             break;
                         }
                         ++count;
                         if(c == newLine || c == newLine2){
                             state = S_DONE;
                             break;
                         }
                      }
                      break;
                  }
                  // Whitespace is kept here but trimmed from both ends when the field closes.
                  sb.append((char)c);
                  break;
              case S_QUOTED:
                  if ((c = in.read()) == -1) {  // EOF before the quoted field is closed
                      // The partial field is stored, but S_EOF makes readCSVRow return -1, so
                      // importCSV reports no row.
                      fields.add(sb.toString());
                      state = S_EOF;
                      break;
                  }
                  ++count;
                  // line breaks inside a quoted field are valid only in multi-line mode
                  if (lineMode == LineMode.UNILINE && (c == newLine || c == newLine2)) {
                      // EOL inside quoted field violates file format: drop the row
                      LOG.debug("invalid csv format detected - unclosed quote at line: " + fields + "; " + sb);
                      // Only the opening line is consumed. With "abc\ndef"\n in UNILINE, the next
                      // call reads def" as a quote after text and drops that row too.
                      fields.clear();
                      state = S_DONE;
                      break;
                  }
                  if (c == quotedDelim) {
                      // Peeks one character; a doubled quote becomes one literal quote.
                      in.mark(1);
                      int peek = in.read();
                      if (peek == quotedDelim) {          // doubled quote is an escaped quote
                          ++count;
                          sb.append(quotedDelim);
                      } else {                            // else closed quoted
                          // Pushes the peeked character back. Everything after the closing quote
                          // up to the delimiter or line break is then read and discarded: "ab"xy;c
                          // gives "ab" and "c".
                          in.reset();
                          boolean done = false;
                          while(!done){
                             c = in.read();
                             ++count;
                             isDelimiter = c == csvDelimStart && checkIsDelimiter(in, csvDelim);
                             // EOF right after a closing quote still returns the row, unlike EOF
                             // inside an open quote.
                             if(c == -1) {                 // EOF that ends the field
                                fields.add(sb.toString());
                                sb = new StringBuilder();
                                state = S_DONE;
                                done = true;
                                break;
                             }
                             if (c == newLine || c == newLine2 || isDelimiter) {
                                fields.add(sb.toString());
                                sb = new StringBuilder();
                                if(c == newLine || c == newLine2){
                                    state = S_DONE;
                                }else{
                                   state = S_VERBATIM; 
                                }
                                done = true;
                             }
                          }
                      }
                  } else {
                      // Inside quotes, delimiter characters are literal, and in MULTILINE mode so
                      // are line breaks.
                      sb.append((char)c);
                  }
           }
        }
    }
}
