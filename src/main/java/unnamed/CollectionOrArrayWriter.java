/*
 * A RequestParamHandler for multi-valued parameters: each element of the value is passed, one at a
 * time and in order, to the wrapped element writer against the same RequestAssembler. A null value
 * writes nothing.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Iterator;

public final class CollectionOrArrayWriter extends RequestParamHandler {
   public final RequestParamHandler elementWriter;
   public final byte kind;

   public CollectionOrArrayWriter(RequestParamHandler elementWriter, byte kind) {
      this.kind = kind;
      this.elementWriter = elementWriter;
   }

   // kind 0 writes each element of an Iterable, any other kind each element of an array
   @Override
   public final void apply(RequestAssembler builder, Object value) throws IOException {
      byte kind = this.kind;
      RequestParamHandler elementWriter = this.elementWriter;
      switch(kind) {
      case 0:
         // A value of the wrong type fails here with ClassCastException.
         Iterable iterable = (Iterable)value;
         if(iterable != null) {
            Iterator iterator = iterable.iterator();

            while(true) {
               if(!iterator.hasNext()) {
                  return;
               }

               Object element = iterator.next();
               elementWriter.apply(builder, element);
            }
         }

         return;
      default:
         if(value != null) {
            // Array.getLength throws IllegalArgumentException for a value that is not an array.
            int length = Array.getLength(value);

            for(int i = 0; i < length; ++i) {
               // Array.get boxes primitive elements, so int[] and similar arrays reach the element
               // writer as wrapper objects.
               Object element = Array.get(value, i);
               elementWriter.apply(builder, element);
            }
         }

      }
   }
}
