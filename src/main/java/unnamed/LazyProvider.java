/*
 * Creates a ResourceCache2 from the factory on the first get and then reuses it, falling back to
 * an ActionTypeHandler when the factory returns null.
 */
package unnamed;

/**
 * 延迟初始化提供者类
 * 用于实现线程安全的延迟初始化
 */
public final class LazyProvider {
    public final DiskCacheFactory provider;
    /**
     * Being volatile lets the unlocked first check in get see a fully built instance that another
     * thread published.
     */
    public volatile ResourceCache2 instance;

    public LazyProvider(DiskCacheFactory provider) {
        this.provider = provider;
    }

    public final ResourceCache2 get() {
        if (this.instance == null) {
            // 使用双重检查锁定模式实现延迟初始化
            synchronized (this) {
                if (this.instance == null) {
                    this.instance = this.provider.createDiskCache();
                }
                // 如果创建失败，使用默认实现
                if (this.instance == null) {
                    this.instance = new ActionTypeHandler((byte) 11);
                }
            }
        }
        return this.instance;
    }
}
