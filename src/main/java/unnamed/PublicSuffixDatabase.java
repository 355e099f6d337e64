/*
 * Stores the public suffix rules as two newline-separated byte blobs and searches them for a
 * domain. load reads both blobs from a gzip resource, each prefixed by its byte length, publishes
 * them together under the instance lock, then opens the latch so threads waiting on it can
 * proceed. findMatchingRule binary-searches one blob for a rule equal to the domain labels from
 * labelIndex onward, joined with dots.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

/**
 * PublicSuffixDatabase 类
 * 负责管理公共后缀列表（Public Suffix List）数据的加载和查询
 * 提供域名匹配功能，确定域名的公共后缀部分
 */
public final class PublicSuffixDatabase {
  /** * 通配符规则字节数组 */
  public static final byte[] WILDCARD_RULE = { '*' };
  
  /** * 空规则字符串数组 */
  public static final String[] EMPTY_RULES = {};
  
  /** * 通配符规则字符串数组 */
  public static final String[] WILDCARD_RULES = { "*" };
  
  /** * 单例实例 */
  public static final PublicSuffixDatabase INSTANCE = new PublicSuffixDatabase();

  /** * 加载状态标志，使用原子布尔值保证线程安全 */
  public final AtomicBoolean loaded = new AtomicBoolean(false);

  /** * 闭锁，用于等待数据加载完成 */
  public final CountDownLatch loadLatch = new CountDownLatch(1);

  /** * 规则数据字节数组 */
  public byte[] ruleBytes;
  
  /** * 例外规则数据字节数组 */
  public byte[] exceptionRules;

  /**
   * 在已排序的字节数组中查找匹配的规则
   * 
   * @param rules 规则数据字节数组
   * @param domainLabels 域名标签数组
   * @param labelIndex 当前处理的标签索引
   * @return 匹配的规则字符串，如果没有找到则返回null
   */
  public static String findMatchingRule(byte[] rules, byte[][] domainLabels, int labelIndex) {
    int pos; // 当前二分查找的位置
    int byteIndex; // 规则中的字节索引
    int domainLabelsIndex; // 域名标签数组索引
    int domainLabelIndex; // 单个域名标签中的字节索引

    // 二分查找规则
    int lo = 0; // 下界
    // The search works on byte offsets, not rule indexes, so the blob must be sorted by unsigned
    // bytes and every rule, the last one included, must end in '\n'.
    int hi = rules.length; // 上界
    while (lo < hi) { // 循环查找直到下界大于等于上界
      pos = (lo + hi) / 2; // 计算中间位置

      // 找到当前行的开始位置
      while (pos > -1 && rules[pos] != '\n') {
        pos--;
      }
      // A midpoint in the first line runs back to -1, and this increment turns that into offset 0.
      pos++; // 移动到行开始

      // 提取当前行的内容
      for (byteIndex = 1; rules[pos + byteIndex] != '\n'; byteIndex++) {
      }
      int ruleLength = byteIndex; // 规则的长度

      // 比较域名与规则
      domainLabelsIndex = labelIndex;
      int compareResult;
      boolean expectDot = false; // 是否在两个标签之间补一个点
      byteIndex = 0;
      domainLabelIndex = 0;
      while (true) {
        int domainByte;
        if (expectDot) { // 标签之间以点分隔
          domainByte = '.';
          expectDot = false;
        } else { // 当前域名标签的字节
          domainByte = domainLabels[domainLabelsIndex][domainLabelIndex] & 0xff;
        }

        // 按无符号字节比较
        compareResult = domainByte - (rules[pos + byteIndex] & 0xff);
        if (compareResult != 0) {
          break;
        }

        byteIndex++; // 规则的下一个字节索引
        domainLabelIndex++;
        if (byteIndex == ruleLength) {
          break;
        }

        // At the end of a label the next compared byte is a dot; the index goes to -1 because the
        // increment after the dot brings it to 0 for the next label's first byte.
        if (domainLabels[domainLabelsIndex].length == domainLabelIndex) {
          if (domainLabelsIndex != domainLabels.length - 1) {
            domainLabelsIndex++;
            expectDot = true;
            domainLabelIndex = -1;
          } else {
            break; // 域名标签数组已全部遍历
          }
        }

      }

      if (compareResult < 0) {
        hi = pos - 1;
      } else if (compareResult > 0) {
        lo = pos + ruleLength + 1;
      } else {
        // 找到匹配规则，检查是否完全匹配
        int lastRuleCharIdx = ruleLength - byteIndex;
        int lastLabelCharIdx = domainLabels[domainLabelsIndex].length - domainLabelIndex;
        for (int i = domainLabelsIndex + 1; i < domainLabels.length; i++) {
          lastLabelCharIdx += domainLabels[i].length;
        }
        if (lastLabelCharIdx < lastRuleCharIdx) {
          hi = pos - 1;
        } else if (lastLabelCharIdx > lastRuleCharIdx) {
          lo = pos + ruleLength + 1;
        } else {
          return new String(rules, pos, ruleLength, Patterns.UTF_8);
        }
      }
    }
    return null;
  }

  /**
   * 加载公共后缀列表数据
   * 从资源文件中读取并解析公共后缀列表数据，读取失败时两组数据均为null
   */
  public final void load() {
    InputStream resource =
        PublicSuffixDatabase.class.getClassLoader().getResourceAsStream("publicsuffixes.gz");

    byte[] temporaryRuleBytes = null;
    byte[] temporaryExceptionRuleBytes = null;
    if (resource != null) {
      Logger logger = LogHolder.logger;
      // 使用GZIP输入流读取并解析数据
      Timeout timeout = new Timeout();
      ForwardingSource2 forwardingSource = new ForwardingSource2(timeout, resource);
      SocketSource gzipReadSource = new SocketSource(new BufferedSource(forwardingSource));
      try {
        //读取长度信息
        int totalBytes = gzipReadSource.readInt();
        byte[] ruleData = new byte[totalBytes];
        gzipReadSource.readFully(ruleData);

        //读取长度信息
        int totalExceptionBytes = gzipReadSource.readInt();
        byte[] exceptionData = new byte[totalExceptionBytes];
        gzipReadSource.readFully(exceptionData);

        // Both blobs are kept only once both reads have succeeded; any IOException leaves both
        // null.
        temporaryRuleBytes = ruleData;
        temporaryExceptionRuleBytes = exceptionData;
      } catch (IOException e) {
        Platform.instance.log(5, "Failed to read public suffix list", e);
      } finally {
        Patterns.closeQuietly(gzipReadSource);
      }
    }

    // 同步存储解析后的数据
    synchronized (this) {
      // Writing both fields under one lock lets a reader that synchronizes on this instance see
      // them as a pair. The latch is then counted down even after a failure or a missing resource,
      // so waiters are released when the data is null too.
      this.ruleBytes = temporaryRuleBytes;
      this.exceptionRules = temporaryExceptionRuleBytes;
    }
    // 标记数据加载完成
    loadLatch.countDown();
  }
}
