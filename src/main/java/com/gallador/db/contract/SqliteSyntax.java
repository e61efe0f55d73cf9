package com.gallador.db.contract;

/**
 * The common type of the table contracts: each writes its own SQL.
 */
public interface SqliteSyntax {
}
