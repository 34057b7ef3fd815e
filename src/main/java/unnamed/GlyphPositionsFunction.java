/*
 * Does one of two unrelated jobs, chosen by the constructor used. Variant 0 draws a painter after
 * translating the canvas by an offset. Variant 1 writes a left, top, right, bottom box for each
 * character of a text range into a float array. The glyph path shares a Cursor and an Accumulator
 * across calls, so calling it once per paragraph, in order, packs the boxes end to end and moves
 * each paragraph down by the heights of those before it.
 */
package unnamed;

import kotlin.Unit;

import android.text.Layout;

import java.io.Serializable;

public final class GlyphPositionsFunction implements CacheLookup {
   /**
    * 0 selects the draw path and 1 the glyph path; invoke treats any value other than 0 as the
    * glyph path.
    */
   public final int variant;
   /**
    * Holds the packed text range for the glyph path and the painter size for the draw path.
    */
   public final long packedValue;
   public final Object firstArg;
   public final Serializable refArg;
   public final Object lastArg;

   /**
    * Sets up the glyph path. range limits which characters are measured, and positions receives
    * four floats per character, starting at cursor.offset.
    */
   public GlyphPositionsFunction(long range, float[] positions, Cursor cursor, Accumulator accumulator) {
      this.variant = 1;
      this.packedValue = range;
      this.firstArg = positions;
      this.refArg = cursor;
      this.lastArg = accumulator;
   }

   @Override
   public final Object invoke(Object arg) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      Object lastArg = this.lastArg;
      Serializable refArg = this.refArg;
      Object firstArg = this.firstArg;
      switch (variant) {
         case 0: {
            Rect4 offset = (Rect4) firstArg;
            DrawLayer layer = (DrawLayer) refArg;
            long size = this.packedValue;
            BlendColorFilter colorFilter = (BlendColorFilter) lastArg;
            DrawScope scope = (DrawScope) arg;
            scope.prepare();
            float dx = offset.left;
            float dy = offset.top;
            DrawContext context = scope.drawContext;
            ((Canvas) context.canvasHolder.canvas).translate(dx, dy);

            // The finally block undoes the translation even if drawing throws, so later drawing on
            // this canvas is not shifted.
            try {
               PainterDrawer.drawPainter(scope, (Painter) layer.drawable, size, 0L, 0.0F, colorFilter, 0, 890);
            } finally {
               ((Canvas) context.canvasHolder.canvas).translate(-dx, -dy);
            }
            return unit;
         }
         default: {
            float[] positions = (float[]) firstArg;
            Cursor cursor = (Cursor) refArg;
            Accumulator accumulator = (Accumulator) lastArg;
            TextRequest request = (TextRequest) arg;
            int requestStart = request.start;
            TextLayoutResult layoutResult = request.layout;
            int requestEnd = request.end;
            long range = this.packedValue;
            // Clamps the request's span to the packed range: start takes the larger start and end
            // the smaller end. For example, request 10 to 20 with range 15 to 30 gives 15 to 20,
            // which offsetAt then maps before the two are packed into localRange.
            int start = requestStart > TextRangeKt.rangeStart(range) ? request.start : TextRangeKt.rangeStart(range);
            int end = requestEnd >= TextRangeKt.rangeEnd(range) ? TextRangeKt.rangeEnd(range) : requestEnd;
            long localRange = TextRangeUtils.pack(request.offsetAt(start), request.offsetAt(end));
            int index = cursor.offset;
            TextLayoutDelegate delegate = layoutResult.delegate;
            int startOffset = TextRangeKt.rangeStart(localRange);
            int endOffset = TextRangeKt.rangeEnd(localRange);
            Layout layout = delegate.layout;
            int length = layout.getText().length();
            // Checks that 0 <= startOffset < endOffset <= the Android layout's text length.
            if (startOffset < 0) {
               Preconditions.fail("startOffset must be > 0");
            }

            if (startOffset >= length) {
               Preconditions.fail("startOffset must be less than text length");
            }

            if (endOffset <= startOffset) {
               Preconditions.fail("endOffset must be greater than startOffset");
            }

            if (endOffset > length) {
               Preconditions.fail("endOffset must be smaller or equal to text length");
            }

            // Each character needs four floats; for example offsets 3 to 7 need 16 free slots
            // after the cursor.
            int required = (endOffset - startOffset) * 4;
            if (positions.length - index < required) {
               Preconditions.fail("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 4");
            }

            // Walks every line from the one holding startOffset to the one holding the last
            // character, endOffset - 1, inclusive.
            int line = delegate.getLineForOffset(startOffset);
            int lastLine = delegate.getLineForOffset(endOffset - 1);
            CharacterBounds bounds = new CharacterBounds(delegate);
            if (line <= lastLine) {
               while (true) {
                  int lineStart = layout.getLineStart(line);
                  int lineEnd = delegate.getLineEnd(line);
                  // Clips the range to this line's characters so each offset is measured on its
                  // own line.
                  int offset = Math.max(startOffset, lineStart);
                  int limit = Math.min(endOffset, lineEnd);
                  float top = delegate.getLineTop(line);
                  float bottom = delegate.getLineBottom(line);
                  boolean ltrParagraph;
                  // Paragraph direction 1 is Layout.DIR_LEFT_TO_RIGHT.
                  if (layout.getParagraphDirection(line) == 1) {
                     ltrParagraph = true;
                  } else {
                     ltrParagraph = false;
                  }

                  for (; offset < limit; ++offset) {
                     boolean rtlChar = layout.isRtlCharAt(offset);
                     float left;
                     float right;
                     // The four branches choose which edge comes from offset and which from offset
                     // + 1. An RTL character has its right edge at offset and an LTR character its
                     // left edge. The last flag passed to horizontal is true exactly when the
                     // character's direction matches the paragraph's.
                     if (ltrParagraph && !rtlChar) {
                        left = bounds.horizontal(offset, false, false, true);
                        right = bounds.horizontal(offset + 1, true, true, true);
                     } else if (ltrParagraph && rtlChar) {
                        right = bounds.horizontal(offset, false, false, false);
                        left = bounds.horizontal(offset + 1, true, true, false);
                     } else if (!ltrParagraph && rtlChar) {
                        right = bounds.horizontal(offset, false, false, true);
                        left = bounds.horizontal(offset + 1, true, true, true);
                     } else {
                        left = bounds.horizontal(offset, false, false, false);
                        right = bounds.horizontal(offset + 1, true, true, false);
                     }

                     positions[index] = left;
                     positions[index + 1] = top;
                     positions[index + 2] = right;
                     positions[index + 3] = bottom;
                     index += 4;
                  }

                  if (line == lastLine) {
                     break;
                  }

                  ++line;
               }
            }

            int firstIndex = cursor.offset;
            // Marks the end of what this call wrote; for example 5 characters with cursor.offset 8
            // gives 5 * 4 + 8 = 28.
            int endIndex = TextRangeKt.rangeLength(localRange) * 4 + firstIndex;

            // shift the vertical bounds by the height of the preceding paragraphs
            for (int i = cursor.offset; i < endIndex; i += 4) {
               // Only the top (slot 1) and bottom (slot 3) of each box are shifted; left and right
               // stay as measured.
               int topIndex = i + 1;
               float y = positions[topIndex];
               float shift = accumulator.value;
               positions[topIndex] = y + shift;
               positions[i + 3] += shift;
            }

            // Advances the shared cursor past these boxes and adds this layout's height to the
            // accumulator, so the next call writes after them and lies lower by that height.
            cursor.offset = endIndex;
            float previous = accumulator.value;
            accumulator.value = layoutResult.getHeight() + previous;
            return unit;
         }
      }
   }

   /**
    * Sets up the draw path; the offset's left and top become the canvas translation.
    */
   public GlyphPositionsFunction(Rect4 offset, DrawLayer layer, long size, BlendColorFilter colorFilter) {
      this.variant = 0;
      this.firstArg = offset;
      this.refArg = layer;
      this.packedValue = size;
      this.lastArg = colorFilter;
   }
}
