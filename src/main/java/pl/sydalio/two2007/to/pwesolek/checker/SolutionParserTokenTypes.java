/*
 * Integer codes for each token kind, which the parser takes on through implements. Each value is
 * the index of its display name in SolutionParser._tokenNames; for example LPAREN = 9 and COMMA =
 * 10 match the entries "LPAREN" and "COMMA".
 */
package pl.sydalio.two2007.to.pwesolek.checker;

public interface SolutionParserTokenTypes {
    public final static int ID = 5;
    public final static int LITERAL_day = 7;
    public final static int RPAREN = 11;
    public final static int NULL_TREE_LOOKAHEAD = 3;
    public final static int COLON = 17;
    public final static int HOURMINUTE = 15;
    public final static int EOF = 1;
    public final static int COMMA = 10;
    public final static int DASH = 18;
    public final static int WS = 13;
    public final static int DOT = 12;
    public final static int INT = 8;
    public final static int LPAREN = 9;
    public final static int HOUR = 16;
    public final static int EOL = 6;
    public final static int LITERAL_result = 4;
    public final static int INT_OR_HOURMINUTE = 14;
}
