/*
 * An LL(1) ANTLR parser that turns a lexer's token stream into a Solution. solution reads the
 * "result" header and the day sections, route reads a vehicle type name and its points, point
 * reads a parenthesised coordinate pair, and number joins integer and fractional tokens into a
 * double. Each rule catches its own RecognitionException, reports it, skips tokens up to a fixed
 * follow set and returns what it has built so far. So a bad route yields null and a bad number
 * yields 0.0 rather than an exception.
 */
package pl.sydalio.two2007.to.pwesolek.checker;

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

import pl.sydalio.two2007.to.pwesolek.Point;

public class SolutionParser extends LLkParser
        implements SolutionParserTokenTypes {

    /**
     * Scratch buffer shared by all tokensToDouble calls and cleared at the start of each one.
     */
    private StringBuffer sb = new StringBuffer();

    /**
     * Rebuilds the decimal text from its parts, e.g. INT "12" and INT "05" give "12.05", parsed as
     * 12.05; with no fraction token only the integer text is parsed.
     */
    private double tokensToDouble(Token i, Token d)
    {
        if (d == null)
            return Double.parseDouble(i.getText());
        else {
            sb.setLength(0);
            sb.append(i.getText());
            sb.append('.');
            sb.append(d.getText());
            return Double.parseDouble(sb.toString());
        }
    }

    /**
     * k is the lookahead depth; every public constructor passes 1.
     */
    protected SolutionParser(TokenBuffer tokenBuf, int k) {
        super(tokenBuf, k);
        // Lets error reports use the readable names in _tokenNames.
        tokenNames = _tokenNames;
    }

    public SolutionParser(TokenBuffer tokenBuf) {
        this(tokenBuf, 1);
    }

    protected SolutionParser(TokenStream lexer, int k) {
        super(lexer, k);
        tokenNames = _tokenNames;
    }

    public SolutionParser(TokenStream lexer) {
        this(lexer, 1);
    }

    public SolutionParser(ParserSharedInputState state) {
        super(state, 1);
        tokenNames = _tokenNames;
    }

    /**
     * Grammar: "result" ID EOL, then one or more items, each either a blank EOL or "day" INT EOL
     * followed by any number of routes.
     */
    public final Solution solution() throws RecognitionException, TokenStreamException {
        Solution rv = new Solution();
        
        Token dayNo = null;

        try {      // for error handling
            Token  s = null;
            match(LITERAL_result);
            s = LT(1);
            match(ID);
            rv.problemName = s.getText();
            match(EOL);
            // Counts items so that at least one is required after the header.
            int _cnt3=0;

            _loop3:
            do {
                switch (LA(1)) {
                    case EOL: {
                        match(EOL);
                        break;
                    }
                    case LITERAL_day: {
                        match(LITERAL_day);
                        dayNo = LT(1);
                        match(INT);
                        match(EOL);
                                DayRoutes dr = new DayRoutes();
                                // Converts the one-based day number to the index validate expects,
                                // so "day 1" becomes 0.
                                dr.dayId = Integer.parseInt(dayNo.getText()) - 1;
                        {
                            _loop5:
                            do {
                                // Every route line starts with an ID, so any other token ends this
                                // day's routes.
                                if ((LA(1) == ID)) {
                                    Route route = route();
                                    dr.routes.add(route);
                                } else {
                                    break _loop5;
                                }
                        
                            } while (true);
                        }
                                rv.routesByDay.add(dr);
                        break;
                    }
                    default: {
                        // Once at least one item has been read, any other token ends the body;
                        // with no items the input is rejected.
                        if (_cnt3 >= 1) {
                            break _loop3;
                        } else {
                            throw new NoViableAltException(LT(1), getFilename());
                        }
                    }
                }
                _cnt3++;
            } while (true);
        }
        catch (RecognitionException ex) {
            reportError(ex);
            // Skips tokens until one in _tokenSet_0, then returns the partly filled Solution for
            // validate to judge.
            recover(ex, _tokenSet_0);
        }
        return rv;
    }

    /**
     * Grammar: ID point point+ EOL, so a route needs at least two points; returns null if matching
     * fails.
     */
    public final Route route() throws RecognitionException, TokenStreamException {
            Route rv = null;
        
        Token id;
        Point p;
        try {      // for error handling
            id  = LT(1);
            match(ID);
            p = point();
            int _cnt6=0;
            ArrayList<Point> points = new ArrayList<Point>();
                    points.add(p);
            _loop6:
            do {
                if ((LA(1) == LPAREN)) {
                    p = point();
                        points.add(p);
                }
                else {
                    // The first point is read before the loop, so requiring one pass through the
                    // loop means at least two points.
                    if ( _cnt6>=1 ) { break _loop6; } else {throw new NoViableAltException(LT(1), getFilename());}
                }
                
                _cnt6++;
            } while (true);
            match(EOL);
                    rv = new Route();
                    rv.vtypeName = id.getText();
                    rv.visits = points;
        }
        catch (RecognitionException ex) {
            reportError(ex);
            recover(ex, _tokenSet_1);
        }
        return rv;
    }

    /**
     * Grammar: "(" number "," number ")"; returns null if matching fails.
     */
    public final Point point() throws RecognitionException, TokenStreamException {
            Point p = null;
        
        
        try {      // for error handling
            double x,y;
            match(LPAREN);
            x=number();
            match(COMMA);
            y=number();
            match(RPAREN);
            p = new Point(x, y);
        }
        catch (RecognitionException ex) {
            reportError(ex);
            recover(ex, _tokenSet_2);
        }
        return p;
    }

    /**
     * Grammar: INT, optionally followed by "." INT; the next token must be a comma or a closing
     * parenthesis; returns 0.0 if matching fails.
     */
    public final double  number() throws RecognitionException, TokenStreamException {
            double rv = 0.0;
        
        Token i;
        Token d = null;
        
        try {      // for error handling
            i = LT(1);
            match(INT);
            {
                switch (LA(1)) {
                    case DOT: {
                        match(DOT);
                        d = LT(1);
                        match(INT);
                        break;
                    }
                    case COMMA:
                    case RPAREN: {
                        break;
                    }
                    default: {
                        throw new NoViableAltException(LT(1), getFilename());
                    }
                }
            }
                rv = tokensToDouble(i, d);
        }
        catch (RecognitionException ex) {
            reportError(ex);
            recover(ex, _tokenSet_3);
        }
        return rv;
    }

    /**
     * Indexed by the token type constants, e.g. ID = 5 names entry 5, "ID".
     */
    public static final String[] _tokenNames = {
            "<0>",
            "EOF",
            "<2>",
            "NULL_TREE_LOOKAHEAD",
            "\"result\"",
            "ID",
            "EOL",
            "\"day\"",
            "INT",
            "LPAREN",
            "COMMA",
            "RPAREN",
            "DOT",
            "WS",
            "INT_OR_HOURMINUTE",
            "HOURMINUTE",
            "HOUR",
            "COLON",
            "DASH"
    };

    /**
     * Follow sets that recover uses for the four rules, each built from bit words.
     */
    private static final long[] mk_tokenSet_0() {
        long[] data = { 2L, 0L};
        return data;
    }

    public static final BitSet _tokenSet_0 = new BitSet(mk_tokenSet_0());

    private static final long[] mk_tokenSet_1() {
        long[] data = { 226L, 0L};
        return data;
    }

    public static final BitSet _tokenSet_1 = new BitSet(mk_tokenSet_1());

    private static final long[] mk_tokenSet_2() {
        long[] data = { 576L, 0L};
        return data;
    }

    public static final BitSet _tokenSet_2 = new BitSet(mk_tokenSet_2());

    private static final long[] mk_tokenSet_3() {
        long[] data = { 3072L, 0L};
        return data;
    }

    public static final BitSet _tokenSet_3 = new BitSet(mk_tokenSet_3());

}
