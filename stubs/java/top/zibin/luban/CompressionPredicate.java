// Stand-in for Luban's CompressionPredicate (top.zibin.luban): a small working replacement written
// from this project's callers. Returns true when the file at path should be compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
