package unnamed;

/** The interface of a service that a Binder stub (AidlStub) serves. */
public interface ServiceInterface {
}
