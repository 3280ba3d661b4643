package lambda;

import kotlin.jvm.functions.Function0;

/**
 * Makes a new paging source (for one day of logs) each time the pager asks for one.
 */
public interface DayLoaderFunction extends Function0<Object> {
}
