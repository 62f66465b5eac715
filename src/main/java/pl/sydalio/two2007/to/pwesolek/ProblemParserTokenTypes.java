/*
 * Token type numbers that the parser matches against and that index its _tokenNames array;
 * ProblemParser implements this interface to use them unqualified.
 */
package pl.sydalio.two2007.to.pwesolek;

public interface ProblemParserTokenTypes {
	int EOF = 1;
	int NULL_TREE_LOOKAHEAD = 3;
	int LITERAL_problem = 4;
	int ID = 5;
	int EOL = 6;
	int LITERAL_ptype = 7;
	int LITERAL_vtype = 8;
	int LPAREN = 9;
	int COMMA = 10;
	int RPAREN = 11;
	int COLON = 12;
	int INT = 13;
	int LITERAL_order = 14;
	int HOURMINUTE = 15;
	int DASH = 16;
	int DOT = 17;
	int WS = 18;
	int INT_OR_HOURMINUTE = 19;
	int HOUR = 20;
}
