package unnamed;

public interface MessageProvider
{
    ModifierChain getBuilder();
}
