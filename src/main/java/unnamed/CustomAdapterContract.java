package unnamed;

public interface CustomAdapterContract extends BaseAdapterContract {
}
