package com.syratec.util;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

/**
 *	Parser for logical expressions in form of
 *  <pre>
 * NOT(1 OR 2) AND (3 AND 4 OR 5)
 *  </pre>
 *  where different numbers are different variables that
 *  can be true or false.
 *  <br>
 *  The class can be used in two modes - in <b>execution</b>
 *  mode and in <b>building</b> mode:
 *  <br>
 *  <b>- execution mode</b> is used to check, if expression is
 *  true for given set of true/false values.
 *  <br>
 *  For example if you have expression
 *  <pre>
 * (1 AND 2) OR NOT 3
 * </pre>
 *  and you execute it with
 *  <pre>
 *  true, false, false
 * </pre>
 *  you'll have <b>true</b>.
 *  <br>
 *  The same expression executed with
 *  <pre>
 *  true, true, false
 * </pre>
 *  will produce <b>true</b>.
 *  <br>
 *  <b>- building mode</b> will help you achieve a portable pattern of
 *  SQL constructs. Consider the same expression 
 *  <pre>
 * (1 AND 2) OR NOT 3
 * </pre>
 *  You can build more complex SQL using this expression as is, if you have
 *  known patterns that can substitute the numbers. For example, if you have
 *  SQL fragments  
 *  <pre>
 *  c.state >= 1, ac.state in (1,2,3), ac.transferStatus = 4
 *  </pre>
 *  then building your SQL with 
 *  <pre>
 *  SQL = build(c.state >= 1, ac.state in (1,2,3), ac.transferStatus = 4);
 *  </pre>
 *  will produce 
 *  <pre>
 *  ((c.state >= 1) AND (ac.state in (1,2,3))) OR  NOT (ac.transferStatus = 4)
 * </pre>
 *  <b>Note:</b> Chunk numbers always start with 1.
 *  <br>
 *  Tokens:
 *  <pre>
 *   1 - (
 *   2 - )
 *   3 - NUMBERS
 *   4 - IDENTIFIERS
 *   5 - KEYWORDS (AND)
 *   6 - OR
 *   7 - NOT
 *   8 - XOR
 * </pre>
 *
 */
public class BooleanExpressionParser {
	/**
	 * KEYWORD and AND share 5. A keyword token has type KEYWORD and keeps its operator id as the
	 * value.
	 */
	public static final int OPEN_BRACKET = 1;
	public static final int CLOSE_BRACKET = 2;
	public static final int NUMBER = 3;
	public static final int IDENTIFIER = 4;
	public static final int KEYWORD = 5;
	public static final int AND = 5;
	public static final int OR = 6;
	public static final int NOT = 7;
	public static final int XOR = 8;
	public enum KeyWord {
	    AND("and", BooleanExpressionParser.AND),
	    OR("or", BooleanExpressionParser.OR),
	    XOR("xor", BooleanExpressionParser.XOR),
	    NOT("not", BooleanExpressionParser.NOT);
	    private final String  stringValue;
	    private final int     tokenIndex;
	    KeyWord(String stringValue, int tokenIndex) {
	        this.stringValue = stringValue;
	        this.tokenIndex = tokenIndex;
	    }
	    String getStringValue() {
	        return stringValue;
	    }
	    int getTokenIndex() {
	        return tokenIndex;
	    }
	}
	static class Token {
		private final int type;
		private final Object value;
		
		public Token(int type, Object value) {
			this.type = type;
			this.value = value;
		}
		
		// get operator priority
		public int getPriority() {
			if (type==OPEN_BRACKET) {
				return 0;
			} else if (type==KEYWORD) {
				int id = getInt();
				if (id==NOT) {
					return 1;
				} else if (id==AND) {
					return 2;
				} else if (id==OR || id==XOR) {
					return 3;
				}
			}
			return 4;
		}
		
		public int getType() { return type; }
		public Object getValue() { return value; }
		public int getInt() { return ((Integer)value).intValue(); }
		public String getString() { return (String)value; }
	}
	
	static class Tokenizer {
		private final String expr;
		private int pos;
		private int index;
		HashMap<String, Integer> keywords = new HashMap<String, Integer>();
		boolean isCaseSensitive = false;
		ArrayList<Token> tokens;
		
		public void reset() {
			index = 0;
		}
		
		public void addKeyword(String identifier, int id) {
			// Case-insensitive by default: keys are lowercased both here and in findKeyword, so
			// "oR" matches "or".
			if (!isCaseSensitive) identifier = identifier.toLowerCase();
			keywords.put(identifier, Integer.valueOf(id));
		}
		
		public Integer findKeyword(String identifier) {
			if (!isCaseSensitive) identifier = identifier.toLowerCase();
			return keywords.get(identifier);
		}
		
		public Tokenizer(String expr) throws Exception {
			this(expr, EnumSet.allOf(KeyWord.class));
		}
		
		/**
		 * The whole string is tokenized eagerly, so an unexpected character fails in the parser
		 * constructor.
		 */
		public Tokenizer(String expr, Collection<KeyWord> keyWords) throws Exception {
			this.expr = expr;
			for (KeyWord keyWord : keyWords) {
			    addKeyword(keyWord.getStringValue(), keyWord.getTokenIndex());
			}
			pos = 0;
			index = 0;
			parse();
		}
		
		protected void skipSpaces() {
			while (pos<expr.length() && (expr.charAt(pos)==' ' || expr.charAt(pos)=='\t' || expr.charAt(pos)=='\r' || expr.charAt(pos)=='\n')) pos++;
		}
		
		protected void parse() throws Exception {
			tokens = new ArrayList<Token>();
			while (true) {
				Token token = parseNext();
				if (token==null) break;
				tokens.add(token);
			}
		}

		public boolean hasNext() {
			return index < tokens.size();
		}
		
		public Token next() {
			if (index>=tokens.size()) return null;
			return tokens.get(index++);
		}
		
		protected Token parseNext() throws Exception {
			char ch;
			
			skipSpaces();
			if (pos>=expr.length()) return null;
			ch = expr.charAt(pos);
			if (ch=='(') { // open salvate
				pos++;
				return new Token(OPEN_BRACKET, null);
			}
			if (ch==')') { // close salvate
				pos++;
				return new Token(CLOSE_BRACKET, null);
			}
			// An identifier is a letter followed by letters or digits. Text not in the keyword set
			// becomes an IDENTIFIER token, which execute() rejects.
			if ( (ch>='a' && ch<='z') ||
				 (ch>='A' && ch<='Z') ) {
				StringBuilder buf = new StringBuilder(10);
				buf.append(ch);
				pos++;
				while (pos<expr.length()) {
					ch = expr.charAt(pos);
					if ( (ch<'a' || ch>'z') &&
						 (ch<'A' || ch>'Z') &&
						 (ch<'0' || ch>'9')) break;
					buf.append(ch);
					pos++;
				}
				String s = buf.toString();
				Integer id = findKeyword(s);
				if (id != null) {
					return new Token(KEYWORD, id);
				} else {
					return new Token(IDENTIFIER, s);
				}
			}
			// Digits accumulate with no overflow check, so a very long number wraps around int.
			if (ch>='0' && ch<='9') {
				int n = ch-'0';
				pos++;
				while (pos<expr.length()) {
					ch = expr.charAt(pos);
					if (ch<'0' || ch>'9') break;
					n = n*10 + (ch-'0');
					pos++;
				}
				return new Token(NUMBER, new Integer(n));
			}
			throw new Exception("unexpected character " + ch);
		}
	}
	
	private final Deque<Token> opStack = new ArrayDeque<>();
	private final Deque<Boolean> dataStack = new ArrayDeque<>();
	private final Tokenizer tokenizer;
	private boolean[] values;
	private String[] sqls;
	private boolean executionMode;
	private StringBuilder buf;
	
	/**
	 *	Constructs parser for given expression.
	 *  @param expr expression in form [sub-expression]<braces><operator><braces>[sub-expression]
	 *  where braces is "(" that can be "(" or ")"
	 *  operand is a natural number [1..n]
	 *  operator is "AND", "OR", "XOR", "NOT". 
	 */
	public BooleanExpressionParser(String expr) throws Exception {
		// Runs a syntax check at construction. With null values every placeholder evaluates to
		// true.
		tokenizer = new Tokenizer(expr);
		execute((boolean[])null);
	}
	
	public BooleanExpressionParser(String expr, Collection<KeyWord> keyWords) throws Exception {
        tokenizer = new Tokenizer(expr, keyWords);
        execute((boolean[])null);
    }
	
	/**
	 *	Executes parsed expression. The values must be supplied in the same
	 *  order as placeholders appeared in original expression: 1,2,3...
	 *  @param values set of 1..n placeholders
	 *  @return result of the expression
	 */
	public boolean execute(boolean[] values) throws Exception {
		executionMode = true;
		tokenizer.reset();
		this.values = values;
		return execute();
	}
	
	// validates boolean expression argument values 
	public void validate(boolean[] values) throws ArrayIndexOutOfBoundsException, Exception {
		// TODO more solid implementation
	    try {
	        execute(values);
	    } catch (ArrayIndexOutOfBoundsException e) {
	    	// Replaces the original message and does not attach the original exception as cause.
	    	throw new ArrayIndexOutOfBoundsException("Invalid expression, probably wrong number of expression arguments.");
	    } catch (Exception e) {
	    	throw new Exception("Invalid expression");
	    }
	}
	
	/**
	 *	Executes parsed expression. The values must be supplied in the same
	 *  order as placeholders appeared in original expression: 1,2,3...
	 *  @param values set of 1..n placeholders
	 *  @return result of the expression
	 */
	public boolean execute(List<Boolean> values) throws Exception {
		// A null element fails on unboxing.
		boolean[] booleans = new boolean[values.size()];
		for (int i = 0; i < values.size(); i++) {
			booleans[i] = values.get(i).booleanValue();
		}
		return execute(booleans);
	}
	
	/**
	 *	Builds SQL replacing number placeholders with
	 *  supplied tokens.
	 *  <br>If each placeholder is a separate SQL fragment such as
	 *  for example<br>
	 *  <pre>
	 *   f1 >f2 
	 *  </pre>
	 *  The fragments must be supplied in the same order as placeholders  
	 *  appeared in original expression: 1,2,3...<br/>
	 *  The original expression is used as a pattern and all
	 *  placeholders are replaced with bracketed SQL fragments,
	 *  to make it safe:
	 *  <pre>
	 * (f1 >f2) AND  NOT (((f3)))
	 * </pre>
	 * 
	 *  @param sql Array of SQL chunks for replacement
	 *  @return Complete SQL string build from the chunks and the expression
	 */
	public String build(String []sql) throws Exception {
		executionMode = false;
		tokenizer.reset();
		sqls = sql;
		buf = new StringBuilder(100);
		execute();
		return buf.toString();
	}
	
	/**
	 *	Build SQL from tokens based on original expression.
	 */
	public String build(ArrayList<String> sql) throws Exception {
		String[] strings = new String[sql.size()];
		for (int i = 0; i < sql.size(); i++) {
			strings[i] = sql.get(i);
		}
		return build(strings);
	}
	
    /**
     * Checks that all placeholders are in range 1..maxValue
     */
	public boolean checkPlaceHolders(int maxValue) {
	    for (Token token : tokenizer.tokens) {
	        if (token.type == NUMBER && (token.getInt() > maxValue || token.getInt() < 1)) {
	            return false;
	        }
	    }
	    return true;
	}
	
	/**
	 *	Process token
	 */
	protected void putToken(Token token) throws Exception {
		if (token.getType()==OPEN_BRACKET) {
			buf.append("(");
		} else if (token.getType()==CLOSE_BRACKET) {
			buf.append(")");
		} else if (token.getType()==NUMBER) {
			buf.append(getItemSQL(token.getInt()));
		} else if (token.getType()==KEYWORD) {
			int id = token.getInt();
			if (id==AND) buf.append(" AND ");
			else if (id==OR) buf.append(" OR ");
			else if (id==XOR) buf.append(" XOR ");
			else if (id==NOT) buf.append(" NOT ");
		}
	}
	
	protected boolean getItemValue(int index) throws Exception {
		if (!executionMode && (index>=1 || index<=sqls.length)) {
			return true;
		}
		if (values==null) {
			// no values supplied (syntax check only)
			return true;
		}
		if (values!=null && index>=1 && index<=values.length) {
			return values[index-1];
		} else {
			throw new ArrayIndexOutOfBoundsException("Item index is out of bounds (" + index + ")");
		}
	}
	
	/**
	 * Index is 1-based. Parentheses keep operators inside a fragment from binding to the
	 * surrounding expression.
	 */
	protected String getItemSQL(int index) throws Exception {
		if (sqls!=null && index>=1 && index<=sqls.length) {
			return "(" + sqls[index-1] + ")";
		} else {
			throw new Exception("Item index is out of bounds (" + index + ")");
		}
	}
	
	/**
	 * Binary operators need two values on the stack and NOT needs one; too few throws "No data".
	 */
	protected void executeOp(Token op) throws Exception {
		boolean n1, n2;
		
		if (dataStack.isEmpty()) throw new Exception("No data");
		
		if (op.getType()!=KEYWORD) throw new Exception("Invalid operation");
		
		switch (op.getInt()) {
			case AND:
				n1 = dataStack.pop().booleanValue();
				if (dataStack.isEmpty()) throw new Exception("No data");
				n2 = dataStack.pop().booleanValue();
				dataStack.push(Boolean.valueOf(n1 && n2));
				break;
			case OR:
				n1 = dataStack.pop().booleanValue();
				if (dataStack.isEmpty()) throw new Exception("No data");
				n2 = dataStack.pop().booleanValue();
				dataStack.push(Boolean.valueOf(n1 || n2));
				break;
			case NOT:
				dataStack.push(dataStack.pop().booleanValue() ? Boolean.FALSE : Boolean.TRUE);	
				break;
			case XOR:
				n1 = dataStack.pop().booleanValue();
				if (dataStack.isEmpty()) throw new Exception("No data");
				n2 = dataStack.pop().booleanValue();
				dataStack.push(Boolean.valueOf(n1 ^ n2));
				break;
		}
	}
	
	// executes the parsed expression in build or execution mode
	protected boolean execute() throws Exception {
		Token token;
		int state, id;
		boolean value;
	
		// states:
		// 0 - no tokens yet
		// 1 - stands after open salvate
		// 2 - stands after operand or close salvate
		// 3 - stands after AND, OR, or XOR
		// 4 - stands after NOT
		
		opStack.clear();
		dataStack.clear();
		
		state = 0;
		loop:while (tokenizer.hasNext()) {
			token = tokenizer.next();

			// if in build mode we process each token
			if (!executionMode) {
				putToken(token);
			}
			
			int t = token.getType();
			
			if (t==OPEN_BRACKET) {
				// Accepted in any state. A bracket right after an operand is caught only at the
				// end, when two values remain.
				if (state==0 || state==2 || state==4 || state==1 || state==3) state = 1; else throw new Exception("Syntax error: unexpected ( bracket");
				opStack.push(token);
			} else if (t==CLOSE_BRACKET) {
				if (state!=2) throw new Exception("Syntax error: unexpected ) bracket");
				// Pops and applies operators back to the matching open bracket, which is
				// discarded.
				while (true) {
					if (opStack.isEmpty()) throw new Exception("Syntax error: unmatched ) bracket");
					Token op = opStack.pop();
					if (op.getType()==OPEN_BRACKET) break;
					executeOp(op);
				}
				state = 2;
			} else if (t==KEYWORD) {
				id = token.getInt(); 
				if (id==AND || id==OR || id==XOR) {
					if (state!=2) throw new Exception("Syntax error: unexpected operator");
					state = 3;
				} else if (id==NOT) {
					if (state==0 || state==1 || state==3) state = 4; else throw new Exception("Syntax error: unexpected operator");
				} else {
					throw new Exception("Syntax error");
				}
				// do normal processing
				while (!opStack.isEmpty()) {
					Token prevToken = opStack.peek();
					if (prevToken.getType()==KEYWORD && prevToken.getPriority()<=token.getPriority()) {
						executeOp(opStack.pop());
					} else {
						break;
					}
				}
				opStack.push(token);
			} else if (t==NUMBER) {
				// number
				if (state==0 || state==1 || state==3 || state==4) state = 2; else throw new Exception("Syntax error: unexpected number");
				// get value and push into stack
				id = token.getInt(); 
				value = getItemValue(id);
				dataStack.push(Boolean.valueOf(value));
				state = 2;
			} else {
				// identifier (user variable)
				throw new Exception("Syntax error: unexpected identifier " + token.getString());
			}
		}
		
		// clear rest of operations
		while (!opStack.isEmpty()) {
			Token restToken = opStack.pop();
			// An open bracket left at the end has no matching close.
			if (restToken.getType()==OPEN_BRACKET) {
				throw new Exception("Unmatched ( bracket");
			}
			executeOp(restToken);
		}

		if (dataStack.isEmpty()) throw new Exception("Syntax error");
		if (state!=2) throw new Exception("Syntax error");

		boolean res = dataStack.pop().booleanValue();
		// Exactly one value must remain; more means operands without an operator between them.
		if (!dataStack.isEmpty()) throw new Exception("Syntax error");
		
		return res;
	}
	
	public static void main(String []args) throws Exception {
		boolean n1;
		boolean n2;
		boolean n3;
		BooleanExpressionParser evaluator;
		
		try {
			evaluator = new BooleanExpressionParser(
				"(NOT(1 OR 2) AND (3 AND 4 OR 5 and 2)) oR 4");
			n1 = evaluator.execute(new boolean[] { true, false, true, false, false }); // false 
			n2 = evaluator.execute(new boolean[] { false, false, false, true, false }); // true
			n3 = evaluator.execute(new boolean[] { true, true, true, true, true }); // true
			String sql = evaluator.build(new String[] { "s1", "s2", "s3", "s4", "s5" });
			System.out.println("n1=" + n1 + ", n2=" + n2 + ", n3=" + n3 + ", sql=" + sql);
	
			evaluator = new BooleanExpressionParser("(1 xor 2) and not ((3))");
			n1 = evaluator.execute(new boolean[] { true, false, false });
			n2 = evaluator.execute(new boolean[] { true, true, false });
			sql = evaluator.build(new String[] { "s1", "s2", "s3", "s4", "s5" });
			System.out.println("n1=" + n1 + ", n2=" + n2 + ", sql=" + sql);
		} catch (Exception e) {
			System.out.println("Exception: " + e.getMessage());
		}
	}
}
