/*
 * An ArrayList of Contract objects that adds no members of its own.
 */
package com.gallador.db.contract;

import java.util.ArrayList;

public class Contracts extends ArrayList<Contract> {

}
