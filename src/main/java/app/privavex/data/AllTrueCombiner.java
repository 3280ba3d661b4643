/*
 * Stateless RxJava function used in two ways: the two-argument form ANDs two Booleans, and the
 * one-argument form returns its input as a List. syncMeals uses the one-argument form as a
 * pass-through.
 */
package app.privavex.data;

import app.welcome.WelcomeDialogFragment;


import java.util.List;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;

public final class AllTrueCombiner implements Function, BiFunction {
  public static final AllTrueCombiner allTrue = new AllTrueCombiner();
  public static final AllTrueCombiner combiner = new AllTrueCombiner();

  @Override
  public Object apply(Object object, Object object2) {
    Boolean first = (Boolean)object;
    Boolean second = (Boolean)object2;
    String tag = WelcomeDialogFragment.TAG;
    // Because && short-circuits, a false second returns false without unboxing first; otherwise a
    // null operand throws NullPointerException. For example, (true, true) gives true.
    return second && first;
  }

  @Override
  public Object apply(Object object) {
    return (List)object;
  }
}
