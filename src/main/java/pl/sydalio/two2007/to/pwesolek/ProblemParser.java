/*
 * A recursive-descent parser with one token of lookahead that turns the problem text into a
 * Problem. The problem rule loops over lines and dispatches on the first token to product_type,
 * vehicle_type or order. These call the smaller rules number, point, capabilities, capability and
 * time_window. Product types are stored by name as they are read, and later rules look them up, so
 * a ptype line must come before any line that names it. Each rule catches its own recognition
 * error, reports it, skips ahead to a token in its recovery set, and returns null or 0.0 in place
 * of a value.
 */
package pl.sydalio.two2007.to.pwesolek;

import antlr.LLkParser;
import antlr.NoViableAltException;
import antlr.ParserSharedInputState;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenBuffer;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.collections.impl.BitSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ProblemParser extends LLkParser       implements ProblemParserTokenTypes
 {
	/**
	 * Scratch buffer reused by tokensToDouble, so that each call does not allocate a new one.
	 */
	private StringBuffer sb= new StringBuffer();
	/**
	 * Rebuilds a decimal from the integer token and the optional fraction token, e.g. "12" and "5"
	 * give 12.5. The fraction text is kept as written, so "05" gives 12.05.
	 */
	private double tokensToDouble(Token ti, Token fl)
	{
		if(fl == null)
			return Double.parseDouble(ti.getText());
		
		sb.setLength(0);
		sb.append(ti.getText());
		sb.append('.');
		sb.append(fl.getText());
		return Double.parseDouble(sb.toString());
	}

/**
 * k is the lookahead depth; the public constructors pass 1, which is enough for rules that only
 * switch on LA(1).
 */
protected ProblemParser(TokenBuffer tokenBuf, int k) {
  super(tokenBuf,k);
  tokenNames = _tokenNames;
}

public ProblemParser(TokenBuffer tokenBuf) {
  this(tokenBuf,1);
}

protected ProblemParser(TokenStream lexer, int k) {
  super(lexer,k);
  tokenNames = _tokenNames;
}

public ProblemParser(TokenStream lexer) {
  this(lexer,1);
}

public ProblemParser(ParserSharedInputState state) {
  super(state,1);
  tokenNames = _tokenNames;
}

	/**
	 * Set from the header and used when the Problem is built.
	 */
	private String problemName;
	/**
	 * Sets, so each parsed object is kept once; they keep insertion order, so the arrays built from
	 * them follow the input order.
	 */
	private Set<ProductType> productTypes= new LinkedHashSet<ProductType>();
	/**
	 * Lets order and capability rules share the ProductType object created by the ptype line. A
	 * later ptype with the same name replaces the map entry.
	 */
	private Map<String, ProductType> mapNameProductType= 
				new HashMap<String, ProductType>();
	/**
	 * Shared scratch field: problem() stores each parsed product type here, and order() and
	 * capability() also overwrite it with the types they look up.
	 */
	private ProductType pt;
	private Set<VehicleType> vehicleTypes= new LinkedHashSet<VehicleType>();
	private VehicleType vt;
	private Set<Order> orders= new LinkedHashSet<Order>();
	private Order or;


	/**
	 * Entry rule: a "problem" header line, then any mix of blank, ptype, vtype and order lines
	 * until another token shows up. A line that fails to parse gives null and is skipped.
	 */
	public final Problem  problem() throws RecognitionException, TokenStreamException {
		Problem p=null;
		
		Token  t = null;
		
		try {      // for error handling
			
			// The header must be "problem", a name and an end of line; any mismatch jumps to the
			// catch, and no Problem is made.
			match(LITERAL_problem);
			t = LT(1);
			match(ID);
			
					problemName= t.getText();
				
			match(EOL);
			{
			_loop3:
			do {
				// Blank lines are skipped. The loop ends at the first token that does not start a
				// known line, and the tokens after it are not read.
				switch ( LA(1)) {
				case EOL:
				{
					match(EOL);
					break;
				}
				case LITERAL_ptype:
				{
					pt=product_type();
					
									if(pt != null)
									{	productTypes.add(pt);
										mapNameProductType.put(pt.name, pt);
									}
								
					break;
				}
				case LITERAL_vtype:
				{
					vt=vehicle_type();
					
									if(vt != null)
										vehicleTypes.add(vt);
								
					break;
				}
				case LITERAL_order:
				{
					or=order();
					
									if(or != null)
										orders.add(or);
								
					break;
				}
				default:
				{
					break _loop3;
				}
				}
			} while (true);
			}
			
					// The arrays keep input order; results of failed lines were null and were
					// never added.
					ProductType pta[]= productTypes.toArray(new ProductType[productTypes.size()]);
					VehicleType vta[]= vehicleTypes.toArray(new VehicleType[vehicleTypes.size()]);
					Order oa[]= orders.toArray(new Order[orders.size()]);
					
					p= new Problem(problemName, pta, vta, oa);
				
		}
		catch (RecognitionException ex) {
			// recover discards tokens until it reaches one in _tokenSet_0, and p stays null.
			reportError(ex);
			recover(ex,_tokenSet_0);
		}
		return p;
	}
	
	public final ProductType  product_type() throws RecognitionException, TokenStreamException {
		ProductType pt=null;
		
		Token  name = null;
		
		try {      // for error handling
			
			match(LITERAL_ptype);
			name = LT(1);
			match(ID);
			match(EOL);
			
					pt= new ProductType(name.getText());
				
		}
		catch (RecognitionException ex) {
			reportError(ex);
			recover(ex,_tokenSet_1);
		}
		return pt;
	}
	
	/**
	 * Reads, in order, three numbers, a bracketed capability list and a base point after the name.
	 * Capabilities are resolved by name, so their product types must be declared earlier.
	 */
	public final VehicleType  vehicle_type() throws RecognitionException, TokenStreamException {
		VehicleType vt=null;
		
		Token  name = null;
		
		try {      // for error handling
			
			match(LITERAL_vtype);
			name = LT(1);
			match(ID);
			
					double uc;
					double kmc;
					double s;
					Capability cs[];
					Point base;
				
			uc=number();
			kmc=number();
			s=number();
			cs=capabilities();
			base=point();
			match(EOL);
			
					vt= new VehicleType(name.getText(), uc, kmc, s, cs, base);
				
		}
		catch (RecognitionException ex) {
			reportError(ex);
			recover(ex,_tokenSet_1);
		}
		return vt;
	}
	
	/**
	 * Reads PRODUCT:AMOUNT, a pickup point and a dropoff point, two time windows and a final
	 * integer. An undeclared product name gives an order whose productType is null.
	 */
	public final Order  order() throws RecognitionException, TokenStreamException {
		Order or=null;
		
		Token  product = null;
		Token  amount = null;
		Token  noVisits = null;
		
			Point p1, p2;
			TimeWindow tw1, tw2;
		
		try {      // for error handling
			
			match(LITERAL_order);
			product = LT(1);
			match(ID);
			match(COLON);
			amount = LT(1);
			match(INT);
			p1=point();
			p2=point();
			tw1=time_window();
			tw2=time_window();
			noVisits = LT(1);
			match(INT);
			match(EOL);
			
					pt= mapNameProductType.get(product.getText());
					or= new Order(pt, Integer.parseInt(amount.getText()),
							p1, p2, tw1, tw2,
							Integer.parseInt(noVisits.getText()));
				
		}
		catch (RecognitionException ex) {
			reportError(ex);
			recover(ex,_tokenSet_1);
		}
		return or;
	}
	
	/**
	 * Reads an integer with an optional dot-and-integer fraction. Without a fraction, the next
	 * token must be a bracket, a comma or another integer. Any other token raises
	 * NoViableAltException, which the catch below turns into a result of 0.0.
	 */
	public final double  number() throws RecognitionException, TokenStreamException {
		double d=0.0;
		
		Token  i = null;
		Token  f = null;
		
		try {      // for error handling
			
			i = LT(1);
			match(INT);
			{
			switch ( LA(1)) {
			case LPAREN:
			case COMMA:
			case RPAREN:
			case INT:
			{
				break;
			}
			case DOT:
			{
				match(DOT);
				f = LT(1);
				match(INT);
				break;
			}
			default:
			{
				throw new NoViableAltException(LT(1), getFilename());
			}
			 }
			}
			
					d= tokensToDouble(i, f);
				
		}
		catch (RecognitionException ex) {
			reportError(ex);
			recover(ex,_tokenSet_2);
		}
		return d;
	}
	
	/**
	 * Reads a bracketed, comma-separated list, e.g. (a:3,b:5) gives two entries; a syntax error
	 * gives null.
	 */
	public final Capability[]  capabilities() throws RecognitionException, TokenStreamException {
		Capability[] cs= null;
		
		ArrayList<Capability> csl= new ArrayList<Capability>();
		
		try {      // for error handling
			
			match(LPAREN);
			csl.add(capability());
			{
			_loop10:
			do {
				if ((LA(1)==COMMA)) {
					match(COMMA);
					csl.add(capability());
				}
				else {
					break _loop10;
				}
				
			} while (true);
			}
			match(RPAREN);
			
					cs= csl.toArray(new Capability[csl.size()]);
				
		}
		catch (RecognitionException ex) {
			reportError(ex);
			recover(ex,_tokenSet_3);
		}
		return cs;
	}
	
	public final Point  point() throws RecognitionException, TokenStreamException {
		Point p= null;
		
		
		try {      // for error handling
			
				double x, y;
			
			match(LPAREN);
			x=number();
			match(COMMA);
			y=number();
			match(RPAREN);
			
					p= new Point(x, y);
				
		}
		catch (RecognitionException ex) {
			reportError(ex);
			recover(ex,_tokenSet_4);
		}
		return p;
	}
	
	/**
	 * Reads NAME:AMOUNT and resolves NAME through the product type map.
	 */
	public final Capability  capability() throws RecognitionException, TokenStreamException {
		Capability c= null;
		
		Token  product = null;
		Token  amount = null;
		
		try {      // for error handling
			
			product = LT(1);
			match(ID);
			match(COLON);
			amount = LT(1);
			match(INT);
			
					pt= mapNameProductType.get(product.getText());
					c= new Capability(pt, Integer.parseInt(amount.getText()));
				
		}
		catch (RecognitionException ex) {
			reportError(ex);
			recover(ex,_tokenSet_5);
		}
		return c;
	}
	
	/**
	 * Reads HH:MM-HH:MM and converts both ends to minutes through TimeWindow.
	 */
	public final TimeWindow  time_window() throws RecognitionException, TokenStreamException {
		TimeWindow tw=null;
		
		Token  from = null;
		Token  to = null;
		
		try {      // for error handling
			
			from = LT(1);
			match(HOURMINUTE);
			match(DASH);
			to = LT(1);
			match(HOURMINUTE);
			
					tw= TimeWindow.fromTimeStrings(from.getText(), to.getText());
				
		}
		catch (RecognitionException ex) {
			reportError(ex);
			recover(ex,_tokenSet_6);
		}
		return tw;
	}
	
	
	/**
	 * Bit sets of token types that recover uses in the catch blocks; each rule passes its own set.
	 */
	private static final long[] mk_tokenSet_0() {
		long[] data = { 2L, 0L};
		return data;
	}
	private static final long[] mk_tokenSet_1() {
		long[] data = { 16834L, 0L};
		return data;
	}
	private static final long[] mk_tokenSet_2() {
		long[] data = { 11776L, 0L};
		return data;
	}
	private static final long[] mk_tokenSet_3() {
		long[] data = { 512L, 0L};
		return data;
	}
	private static final long[] mk_tokenSet_4() {
		long[] data = { 33344L, 0L};
		return data;
	}
	private static final long[] mk_tokenSet_5() {
		long[] data = { 3072L, 0L};
		return data;
	}
	private static final long[] mk_tokenSet_6() {
		long[] data = { 40960L, 0L};
		return data;
	}
	
	/**
	 * Printable names indexed by token type, so entry 13 is "INT", matching
	 * ProblemParserTokenTypes.INT. The constructors give this array to the base parser for use in
	 * error messages.
	 */
	public static final String[] _tokenNames = {
		"<0>",
		"EOF",
		"<2>",
		"NULL_TREE_LOOKAHEAD",
		"\"problem\"",
		"ID",
		"EOL",
		"\"ptype\"",
		"\"vtype\"",
		"LPAREN",
		"COMMA",
		"RPAREN",
		"COLON",
		"INT",
		"\"order\"",
		"HOURMINUTE",
		"DASH",
		"DOT",
		"WS",
		"INT_OR_HOURMINUTE",
		"HOUR"
	};
	
	public static final BitSet _tokenSet_0 = new BitSet(mk_tokenSet_0());
	public static final BitSet _tokenSet_1 = new BitSet(mk_tokenSet_1());
	public static final BitSet _tokenSet_2 = new BitSet(mk_tokenSet_2());
	public static final BitSet _tokenSet_3 = new BitSet(mk_tokenSet_3());
	public static final BitSet _tokenSet_4 = new BitSet(mk_tokenSet_4());
	public static final BitSet _tokenSet_5 = new BitSet(mk_tokenSet_5());
	public static final BitSet _tokenSet_6 = new BitSet(mk_tokenSet_6());
	
	}
