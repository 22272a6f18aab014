/*
 * Suspended-state frame for MappingFlowCollector.emit, holding the result it was resumed with and
 * a label.
 */
package app.chat2;

import app.chat.stream.MappingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuationB extends ContinuationImpl {
  public Object result;
  public int label;
  public final MappingFlowCollector collector;

  public EmitContinuationB(MappingFlowCollector mappingFlowCollector, Continuation continuation) {
    super(continuation);
    this.collector = mappingFlowCollector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // flags the resumption for the suspended call
    this.label |= Integer.MIN_VALUE;
    // Resumes by calling emit again with null and this frame; emit's result is returned unchanged.
    return this.collector.emit(null, this);
  }
}
