// Stands in for Luban's top.zibin.luban.CompressionPredicate (not served): which paths to compress.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
