/*
 * Keeps outstanding requests in an ObjectVector with initial capacity 16 and finishes them in
 * bulk. cancelAll cancels each stored continuation with the given cause. resumeAll resumes each
 * with Unit and then empties the vector.
 */
package unnamed;

import kotlin.Unit;

import java.util.concurrent.CancellationException;

public final class PendingRequests {
   public final ObjectVector requests;

   public PendingRequests(int kind) {
      switch(kind) {
         case 1:
            this.requests = new ObjectVector(new RequestSlot[16]);
            break;
         default:
            this.requests = new ObjectVector(new PendingRequest[16]);
      }
   }

   public void cancelAll(CancellationException cause) {
      ObjectVector requests = this.requests;
      int size = requests.size;
      // Copies the continuations out first, so the cancel loop does not read the vector while
      // cancellations run.
      CancellableContinuation[] continuations = new CancellableContinuation[size];

      int i;
      for(i = 0; i < size; ++i) {
         continuations[i] = ((PendingRequest)requests.content[i]).continuation;
      }

      for(i = 0; i < size; ++i) {
         CancellableContinuation continuation = continuations[i];
         continuation.cancel(cause);
      }

      // After cancelling, the vector is expected to be empty; leftover entries only produce a
      // warning.
      if (requests.size != 0) {
         Diagnostics.warn("uncancelled requests present");
      }

   }

   public void resumeAll() {
      ObjectVector requests = this.requests;
      IndexRange range = ClampUtils.rangeOf(0, requests.size);
      int index = range.first;
      int last = range.last;
      if (index <= last) {
         do {
            Object request = requests.content[index];
            ((PendingRequest)request).continuation.resume(Unit.INSTANCE);
            if (index == last) {
               break;
            }

            ++index;
         } while(true);
      }

      // Cleared after resuming, so the same entries are not resumed again by a later call.
      requests.clear();
   }
}
