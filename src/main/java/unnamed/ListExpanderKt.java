/*
 * Expands a list of records into a new list in which each record appears as many times as its
 * repeat count says.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ListExpanderKt {

   /**
    * 返回一个新的列表，其中每个元素按其重复次数重复出现。
    */
   @NotNull
   public static final List<RecordProto.Table.Record> expandByCount(@NotNull List<RecordProto.Table.Record> records) {
      // A null list throws here before any work is done.
      Intrinsics.checkNotNullParameter(records, "<this>");
      ArrayList result = new ArrayList();

      // 提前扩容以提高性能
      result.ensureCapacity(records.size());

      for (RecordProto.Table.Record record : records) {
         int count = record.getRepeatCount(); // 获取重复次数
         // A count of zero or below skips the record; e.g. counts A=2, B=0, C=1 give [A, A, C],
         // the same object repeated rather than copied.
         for (int i = 0; i < count; ++i) {
            result.add(record); // 将元素添加到新列表中
         }
      }

      result.trimToSize(); // 优化 ArrayList 内存占用

      return (List<RecordProto.Table.Record>) result;
   }
}
