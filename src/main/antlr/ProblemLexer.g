header {
package pl.sydalio.two2007.to.pwesolek;
}

/**
 * ANTLR lexer for the problem text format; its token numbers are those of
 * ProblemParserTokenTypes, which the tokens section gives in their order.
 */
class ProblemLexer extends Lexer;

options {
	k= 1;
}

tokens {
	"problem"; ID; EOL; "ptype"; "vtype"; LPAREN; COMMA; RPAREN; COLON; INT; "order";
	HOURMINUTE; DASH; DOT;
}

/**
 * A name; the keywords are IDs found in the literals table.
 */
ID
options {
	testLiterals= true;
}
	:	('a'..'z' | 'A'..'Z' | '_') ('a'..'z' | 'A'..'Z' | '0'..'9' | '_')*
	;

EOL	:	('\n' | "\r\n")
		{	newline();
		}
	;

LPAREN	:	'(' ;
COMMA	:	',' ;
RPAREN	:	')' ;
COLON	:	':' ;
DASH	:	'-' ;
DOT	:	'.' ;

WS	:	(' ' | '\t')+
		{	$setType(Token.SKIP);
		}
	;

/**
 * Digits give INT; digits, a colon and digits give HOURMINUTE, as in 08:30.
 */
INT_OR_HOURMINUTE
	:	HOUR
		(	':' HOUR
			{	$setType(HOURMINUTE);
			}
		|	{	$setType(INT);
			}
		)
	;

protected
HOUR	:	('0'..'9')+ ;
