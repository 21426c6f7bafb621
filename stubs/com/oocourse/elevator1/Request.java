// Stand-in for the com.oocourse.elevator1 library (not served by any registry): a parsed input line.
package com.oocourse.elevator1;

public abstract class Request {
}
