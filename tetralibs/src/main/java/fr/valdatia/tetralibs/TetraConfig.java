package fr.valdatia.tetralibs;

/**
 * Boolean configuration store keyed by name.
 */
public interface TetraConfig {
    void initializeConfigurations();

    default void initializeDefaultConfigurations() {
        initializeConfigurations();
    }

    // Méthode pour ajouter une configuration
    boolean addConfiguration(String key, boolean value);

    // Méthode pour supprimer une configuration
    boolean removeConfiguration(String key);

    // Méthode pour obtenir la valeur d'une configuration
    boolean getConfiguration(String key);

    // Méthode pour vérifier si une configuration est activée
    boolean isConfigurationEnabled(String key);
}
