/*
 * Maps RxJava stream values into worker results and other plain outputs, with kind choosing the
 * branch. Conversations and lists become Success, an error is logged and becomes Failure, and
 * input can pass through unchanged. A water intake goal yields its waterIntake value, a
 * notification list is replaced by Unit, and a payload is encoded to UTF-8 bytes.
 */
package app.mapping;

import androidx.work.ListenableWorker;

import app.conversation.Conversation;

import waterintakegoal.WaterIntakeGoal;

import logging.Logger;

import kotlin.Unit;

import gk.Payload;

import java.nio.charset.Charset;
import java.util.List;

import encoding.PayloadEncoder;

import io.reactivex.rxjava3.functions.Function;


/** Shared stateless functions; {@link #kind} selects which one runs. */
public final class ResultMappers implements Function {
  // <editor-fold desc="Singleton instances">
  public static final ResultMappers ZERO_CASE = new ResultMappers(0);
  public static final ResultMappers ONE_CASE = new ResultMappers(1);
  public static final ResultMappers TWO_CASE = new ResultMappers(2);
  public static final ResultMappers THREE_CASE = new ResultMappers(3);
  public static final ResultMappers FOUR_CASE = new ResultMappers(4);
  public static final ResultMappers FIVE_CASE = new ResultMappers(5);
  public static final ResultMappers SIX_CASE = new ResultMappers(6);
  // </editor-fold>

  public final int kind;

  public ResultMappers(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(Object arg0) {
    switch (kind) {
      case 0:
        Conversation conversation = (Conversation) arg0;
        // Kinds 0 and 1 do not read their input; each reports Success.
        return new ListenableWorker.Result.Success();
      case 1:
        List list = (List) arg0;
        return new ListenableWorker.Result.Success();
      case 2:
        Throwable error = (Throwable) arg0;
        // The error is logged and then replaced by a Failure value, so the stream ends with a
        // result instead of an error.
        Logger.getInstance().log(error);
        return new ListenableWorker.Result.Failure();
      case 3:
        // Identity mapping: the input is returned as is.
        return arg0;
      case 4:
        return ((WaterIntakeGoal) arg0).waterIntake;
      case 5:
        List mealPlanNotifications = (List) arg0;
        // The notification list is discarded; only completion is signalled, through Unit.
        return Unit.INSTANCE;
      default:
        Payload payload = (Payload) arg0;
        // The encoder's text is turned into bytes with the UTF-8 charset.
        return PayloadEncoder.DEFAULT.encode(payload).getBytes(Charset.forName("UTF-8"));
    }
  }
}
