header {
package pl.sydalio.two2007.to.pwesolek.checker;
}

/**
 * ANTLR lexer for the results text format; its token numbers are those of
 * SolutionParserTokenTypes, which the tokens section gives in their order.
 */
class SolutionLexer extends Lexer;

options {
	k= 1;
}

tokens {
	"result"; ID; EOL; "day"; INT; LPAREN; COMMA; RPAREN; DOT; WS; INT_OR_HOURMINUTE;
	HOURMINUTE; HOUR; COLON; DASH;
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
