/*
 * Keeps the suspended state of MappingFlowCollector.emit so that call can pick up where it
 * stopped.
 */
package app.chat2;

import app.chat.stream.MappingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationA extends ContinuationImpl {

  public Object result;
  public int label;
  public final MappingFlowCollector collector;

  public EmitContinuationA(MappingFlowCollector mappingFlowCollector, Continuation continuation) {
    super(continuation);
    this.collector = mappingFlowCollector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // flags the resumption for the suspended call
    this.label |= Integer.MIN_VALUE;
    // Re-enters emit with a null value and this frame, and returns whatever emit gives back.
    return this.collector.emit(null, this);
  }
}
